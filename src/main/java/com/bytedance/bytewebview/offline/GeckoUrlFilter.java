/*
 * Returns whatever the static g.a reports for the input.
 */
package com.bytedance.bytewebview.offline;

import com.bytedance.ies.a.b_2;
import com.bytedance.ies.geckoclient.g;

class GeckoUrlFilter implements b_2 {

	@Override
	public boolean a(String input) {
		return g.a(input);
	}
}
