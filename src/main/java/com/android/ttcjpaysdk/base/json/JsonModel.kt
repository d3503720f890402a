package com.android.ttcjpaysdk.base.json

/**
 * Marks a model whose fields are read from and written to JSON by name.
 */
interface JsonModel
