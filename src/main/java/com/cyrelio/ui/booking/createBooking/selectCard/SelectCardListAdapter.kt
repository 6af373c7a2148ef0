/*
 * Shows each card as a row with the holder's name, the card number and a check mark on the
 * selected card. A row tap reports the card through onCardClick. The adapter keeps no selection of
 * its own. It asks isCardSelected at bind time, so submitList forces a full rebind, and rows whose
 * check mark changed get redrawn even when the list is equal.
 */
package com.cyrelio.ui.booking.createBooking.selectCard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyrelio.R
import com.cyrelio.databinding.RowSelectCardBinding
import com.cyrelio.ui.BaseListAdapter
import com.cyrelio.utils.viewBinding

class SelectCardListAdapter(
    private val onCardClick: (SimpleCard) -> Unit,
    private val isCardSelected: (SimpleCard) -> Boolean
) : BaseListAdapter<SimpleCard, SelectCardListAdapter.ViewHolder>(
    SimpleCardDiffCallback()
) {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: RowSelectCardBinding by viewBinding { RowSelectCardBinding.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_select_card,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // The listener is rebound every time, so a recycled row always reports its current item.
        holder.itemView.setOnClickListener { onCardClick(item) }

        // A null or blank name, such as "  ", falls back to the translated anonymous label.
        binding.nameTextView.text = item.userFullName.takeUnless { it.isNullOrBlank() }
            ?: translator.translate("card_anonymous_name")
        binding.cardNumberTextView.text = item.cardNumber.toString()
        binding.checkImageView.visibility = if (isCardSelected(item)) View.VISIBLE else View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun submitList(list: List<SimpleCard>?) {
        super.submitList(list)
        notifyDataSetChanged()
    }

    class SimpleCardDiffCallback : DiffUtil.ItemCallback<SimpleCard>() {
        override fun areItemsTheSame(
            oldItem: SimpleCard, newItem: SimpleCard,
        ): Boolean {
            // Rows are matched by card number. Contents compare by equals, so the same number with
            // a new name counts as a change.
            return oldItem.cardNumber == newItem.cardNumber
        }

        override fun areContentsTheSame(
            oldItem: SimpleCard, newItem: SimpleCard,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
