/*
 * Empty androidx FileProvider subclass, declarable as a separate provider in the manifest.
 */
package com.welsato.parent.module.imageselector

import androidx.core.content.FileProvider

class ImageFileProvider : FileProvider()
