/*
 * Common parent for holders that show point entries, fixing the bound type to PointItem.
 */
package hu.braderio.digicsekk.adapter

import androidx.databinding.ViewDataBinding
import hu.braderio.digicsekk.models.points.PointItem

abstract class BasePointViewHolder(binding: ViewDataBinding) : BaseViewHolder<PointItem>(binding)
