package com.dradavik.wallet

/**
 * Data class representing a single onboarding page
 */
data class OnboardingItem(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val highlightRes: Int,
    val accentColorRes: Int
)
