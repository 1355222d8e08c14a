/*
 * Forwards a click on an item view to the controller's item listener with the position given at
 * construction, reading the listener at click time and doing nothing if it is null.
 */
package cn.waps.ads;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ItemClickListener implements View.OnClickListener {

	final AdController controller;

	final int position;

	ItemClickListener(AdController controller, int position) {
		this.controller = controller;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Exist.mark(Exist.check() ? 1 : 0);
		if (controller.itemClickListener != null)
			controller.itemClickListener.onItemClick(position);
	}

}
