/*
 * Gives the homework_annotation directory under HPath.media, joined with the platform file
 * separator.
 */
package com.welsato.parent.module.questioncard_device

import com.welsato.parent.module.basebiz.store.HPath

import java.io.File

object HomeworkAnnotationPath {
    val annotationDir = HPath.media + File.separator + "homework_annotation"
}
