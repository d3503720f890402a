/*
 * The view type that TeachingVideoPresenter drives; it adds no methods to BaseParentView.
 */
package com.welsato.parent.module.homeworkcorrection.video

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface ITeachingVideoView : BaseParentView
