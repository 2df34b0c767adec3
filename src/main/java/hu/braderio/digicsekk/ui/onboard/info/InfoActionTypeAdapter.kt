package hu.braderio.digicsekk.ui.onboard.info

import i.c.c.f0.a
import i.c.c.f_2
import i.c.c.o_2
import i.c.c.p_2
import i.c.c.q_2
import i.c.c.t
import i.c.c.w
import i.c.c.x

import java.lang.reflect.Type

class InfoActionTypeAdapter: x<InfoAction>, p_2<InfoAction> {
    override fun deserialize(json: q_2?, typeOfT: Type?, context: o_2?): InfoAction? {
        // Null input yields null.
        val obj: t = json?.e()?:  return null
        // A missing "clazz" entry makes this cast throw rather than return null.
        val clazz: q_2 = obj.a.e("clazz")?.k as q_2
        // Unknown class names fall through to null instead of failing.
        val out: InfoAction? = when (clazz.h()) {
            InfoAction.AppStartedXTimesAction::class.toString() -> {
                // Passing the concrete subclass type lets that data class's own fields be filled.
                f_2().c<InfoAction>(
                    obj.toString(),
                    object : a<InfoAction.AppStartedXTimesAction>() {}.type
                )
            }
            InfoAction.PaidTabSelectedXTimesAction::class.toString() -> {
                f_2().c<InfoAction>(
                    obj.toString(),
                    object : a<InfoAction.PaidTabSelectedXTimesAction>() {}.type
                )
            }
            InfoAction.SettingsTabSelectedXTimesAction::class.toString() -> {
                f_2().c<InfoAction>(
                    obj.toString(),
                    object : a<InfoAction.SettingsTabSelectedXTimesAction>() {}.type
                )
            }
            InfoAction.TransactionPaidXTimesAction::class.toString() -> {
                f_2().c<InfoAction>(
                    obj.toString(),
                    object : a<InfoAction.TransactionPaidXTimesAction>() {}.type
                )
            }
            else -> null
        }

        return if (out != null) out else null
    }

    override fun serialize(src: InfoAction, typeOfSrc: Type?, context: w?): q_2 {
        // Serialize into a JSON tree through a tree writer
        val writer = i.c.c.e0.z.f_2()
        // src.javaClass is the runtime subclass, so its fields are written, not just the sealed
        // base type.
        f_2().i(
            src,
            src.javaClass,
            writer
        )
        return writer.k0()
    }
}
