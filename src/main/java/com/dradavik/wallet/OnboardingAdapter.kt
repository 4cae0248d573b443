/*
 * Feeds a fixed list of onboarding pages to a RecyclerView, inflating each page from a single
 * layout. Binding takes the page's icon, three strings and accent colour from the matching
 * OnboardingItem. It tints the icon with that colour and tints the icon background with a faint
 * copy of it. The three feature cards on each page are not described by OnboardingItem; they come
 * from hard-coded resources chosen by the holder's adapter position, so the order of the items
 * list must match the position table in setupFeatureCards.
 */
package com.dradavik.wallet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for onboarding pages
 * Handles displaying different content on each page
 */
class OnboardingAdapter(
    private val items: List<OnboardingItem>
) : RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The parent is still
     * passed so the layout params declared in the page layout are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding_page, parent, false)
        return OnboardingViewHolder(view)
    }

    /**
     * Indexes items directly, so position must fall inside the list given to the constructor. The
     * adapter never replaces or changes that list.
     */
    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The page count is exactly the list size; an empty list shows no pages and no binding
     * happens.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Inner so it can reach the adapter's members. All view lookups are cached once per holder, so
     * rebinding a recycled holder needs no further findViewById calls for these views.
     */
    inner class OnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconBackground: View = itemView.findViewById(R.id.iconBackground)
        private val pageIcon: ImageView = itemView.findViewById(R.id.pageIcon)
        private val pageTitle: TextView = itemView.findViewById(R.id.pageTitle)
        private val pageDescription: TextView = itemView.findViewById(R.id.pageDescription)
        private val pageHighlight: TextView = itemView.findViewById(R.id.pageHighlight)

        // Feature cards
        private val featureCard1: View = itemView.findViewById(R.id.featureCard1)
        /**
         * The three cards are copies of one sub-layout, so setupFeatureCards finds their children
         * by the same ids, searched inside each card rather than from itemView.
         */
        private val featureCard2: View = itemView.findViewById(R.id.featureCard2)
        private val featureCard3: View = itemView.findViewById(R.id.featureCard3)

        /**
         * Overwrites every page field from the item, so a recycled holder keeps nothing from its
         * previous page except the feature cards, and those only on positions that
         * setupFeatureCards does not handle.
         */
        fun bind(item: OnboardingItem) {
            val context = itemView.context

            // Get color
            val accentColor = ContextCompat.getColor(context, item.accentColorRes)

            // Set icon
            pageIcon.setImageResource(item.iconRes)

            // Set texts
            pageTitle.text = context.getString(item.titleRes)
            // getString throws if an id in the item is not a string resource, so every
            // OnboardingItem must carry valid string ids for title, description and highlight.
            pageDescription.text = context.getString(item.descriptionRes)
            pageHighlight.text = context.getString(item.highlightRes)

            // Set icon background color
            iconBackground.backgroundTintList = ColorStateList.valueOf(
                adjustAlpha(accentColor, 0.12f)
            )

            // Set icon tint
            pageIcon.imageTintList = ColorStateList.valueOf(accentColor)

            // Setup feature cards based on page
            setupFeatureCards(adapterPosition)
        }

        /**
         * The position selects only which resources to load. The card child views are looked up
         * again on every call rather than cached like the page views.
         */
        private fun setupFeatureCards(position: Int) {
            val context: Context = itemView.context

            val icon1: ImageView = featureCard1.findViewById(R.id.featureIcon)
            val title1: TextView = featureCard1.findViewById(R.id.featureTitle)
            val desc1: TextView = featureCard1.findViewById(R.id.featureDesc)
            val icon2: ImageView = featureCard2.findViewById(R.id.featureIcon)
            val title2: TextView = featureCard2.findViewById(R.id.featureTitle)
            val desc2: TextView = featureCard2.findViewById(R.id.featureDesc)
            val icon3: ImageView = featureCard3.findViewById(R.id.featureIcon)
            val title3: TextView = featureCard3.findViewById(R.id.featureTitle)
            val desc3: TextView = featureCard3.findViewById(R.id.featureDesc)

            // Only positions 0 to 4 have content: wallet, staking, loans, security and support, in
            // that order. Any other position matches no branch and leaves the cards showing the
            // layout defaults or whatever a recycled holder last held. That includes -1, the value
            // adapterPosition returns when the holder has no position.
            when (position) {
                0 -> {
                    icon1.setImageResource(R.drawable.ic_wallet_feature)
                    title1.text = context.getString(R.string.wallet_feature_1_title)
                    desc1.text = context.getString(R.string.wallet_feature_1_desc)
                    icon2.setImageResource(R.drawable.ic_exchange_feature)
                    title2.text = context.getString(R.string.wallet_feature_2_title)
                    desc2.text = context.getString(R.string.wallet_feature_2_desc)
                    icon3.setImageResource(R.drawable.ic_global_feature)
                    title3.text = context.getString(R.string.wallet_feature_3_title)
                    desc3.text = context.getString(R.string.wallet_feature_3_desc)
                }
                1 -> {
                    icon1.setImageResource(R.drawable.ic_apy_feature)
                    title1.text = context.getString(R.string.staking_feature_1_title)
                    desc1.text = context.getString(R.string.staking_feature_1_desc)
                    icon2.setImageResource(R.drawable.ic_flexible_feature)
                    title2.text = context.getString(R.string.staking_feature_2_title)
                    desc2.text = context.getString(R.string.staking_feature_2_desc)
                    icon3.setImageResource(R.drawable.ic_compound_feature)
                    title3.text = context.getString(R.string.staking_feature_3_title)
                    desc3.text = context.getString(R.string.staking_feature_3_desc)
                }
                2 -> {
                    icon1.setImageResource(R.drawable.ic_instant_feature)
                    title1.text = context.getString(R.string.loans_feature_1_title)
                    desc1.text = context.getString(R.string.loans_feature_1_desc)
                    icon2.setImageResource(R.drawable.ic_collateral_feature)
                    title2.text = context.getString(R.string.loans_feature_2_title)
                    desc2.text = context.getString(R.string.loans_feature_2_desc)
                    icon3.setImageResource(R.drawable.ic_rates_feature)
                    title3.text = context.getString(R.string.loans_feature_3_title)
                    desc3.text = context.getString(R.string.loans_feature_3_desc)
                }
                3 -> {
                    icon1.setImageResource(R.drawable.ic_encryption_feature)
                    title1.text = context.getString(R.string.security_feature_1_title)
                    desc1.text = context.getString(R.string.security_feature_1_desc)
                    icon2.setImageResource(R.drawable.ic_2fa_feature)
                    title2.text = context.getString(R.string.security_feature_2_title)
                    desc2.text = context.getString(R.string.security_feature_2_desc)
                    icon3.setImageResource(R.drawable.ic_insurance_feature)
                    title3.text = context.getString(R.string.security_feature_3_title)
                    desc3.text = context.getString(R.string.security_feature_3_desc)
                }
                4 -> {
                    icon1.setImageResource(R.drawable.ic_live_chat_feature)
                    title1.text = context.getString(R.string.support_feature_1_title)
                    desc1.text = context.getString(R.string.support_feature_1_desc)
                    icon2.setImageResource(R.drawable.ic_help_center_feature)
                    title2.text = context.getString(R.string.support_feature_2_title)
                    desc2.text = context.getString(R.string.support_feature_2_desc)
                    icon3.setImageResource(R.drawable.ic_community_feature)
                    title3.text = context.getString(R.string.support_feature_3_title)
                    desc3.text = context.getString(R.string.support_feature_3_desc)
                }
            }
        }

        /**
         * Scales only the alpha channel and keeps red, green and blue unchanged. For an opaque
         * accent with alpha 255 and a factor of 0.12, 255 × 0.12 = 30.6, which toInt truncates to
         * 30. The result is a mostly transparent tint of the same hue, used behind the
         * full-strength icon.
         */
        private fun adjustAlpha(color: Int, factor: Float): Int {
            val alpha = (Color.alpha(color) * factor).toInt()
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return Color.argb(alpha, red, green, blue)
        }
    }
}
