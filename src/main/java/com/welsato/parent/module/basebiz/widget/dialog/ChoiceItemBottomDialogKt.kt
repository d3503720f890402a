package com.welsato.parent.module.basebiz.widget.dialog
