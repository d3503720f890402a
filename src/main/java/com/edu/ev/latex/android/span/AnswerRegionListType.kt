package com.edu.ev.latex.android.span

import com.google.gson.reflect.TypeToken

/**
 * The type that a picture's data-answers JSON is read as.
 */
class AnswerRegionListType : TypeToken<ArrayList<AnswerRegion>>()
