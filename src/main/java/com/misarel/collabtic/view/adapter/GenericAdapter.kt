/*
 * Base RecyclerView adapter over a plain list. `getItemViewType` asks the subclass for a layout
 * id, and RecyclerView hands that id back to `onCreateViewHolder` as `viewType`. There it is
 * inflated and passed to `getViewHolder`, and `onBindViewHolder` feeds the item at each position
 * to holders that are Binders.
 */
package com.misarel.collabtic.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a plain list: subclasses name the row layout per item and make its holder, and
 * holders that implement Binder receive their item. The layout id doubles as the view type.
 */
abstract class GenericAdapter<T>(var listItems: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Binder<T> {
        fun bind(data: T)
    }

    /**
     * Must return a real layout resource, because `onCreateViewHolder` inflates the returned value
     * directly.
     */
    abstract fun getLayoutId(position: Int, obj: T): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? Binder<T>)?.bind(listItems[position])
    }

    override fun getItemViewType(position: Int): Int = getLayoutId(position, listItems[position])

    override fun getItemCount(): Int = listItems.size
}
