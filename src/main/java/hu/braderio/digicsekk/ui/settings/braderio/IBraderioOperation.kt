package hu.braderio.digicsekk.ui.settings.braderio

import androidx.lifecycle.LiveData
import hu.braderio.digicsekk.models.Resource

/**
 * A Braderio toggle action whose progress and outcome are published through braderioToggleLiveData.
 */
interface IBraderioOperation {

    val braderioToggleLiveData: LiveData<Resource<Void>>

    fun toggleBraderio(userName: String, password: String)
}
