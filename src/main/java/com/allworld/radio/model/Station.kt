package com.allworld.radio.model

/** One radio station of the catalogue; genre and country are MediaLabels keys. */
data class Station(
    val id: String,
    val name: String,
    val streamUrl: String,
    val imageUrl: String,
    val genre: String,
    val country: String
)
