package com.android.ttcjpaysdk.base.json

/**
 * Marks a back-end response model whose public fields are read from the JSON by name.
 */
interface JsonObject2
