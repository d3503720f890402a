/*
 * Adds nothing to MiniAppContainerActivity; it is only a separate activity class.
 */
package com.tt.miniapp.container

class MiniAppContainerActivity0 : MiniAppContainerActivity()
