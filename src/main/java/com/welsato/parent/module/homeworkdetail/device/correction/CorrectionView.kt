/*
 * Merges the item-inflation completion listener, the base parent view and CorrectionListener into
 * one view contract with no members of its own.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.common.homework.device.correction.widget.CorrectItemContainerView2
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface CorrectionView : CorrectItemContainerView2.InflaterCorrectItemCompleteListener, BaseParentView,
    CorrectionListener {
}
