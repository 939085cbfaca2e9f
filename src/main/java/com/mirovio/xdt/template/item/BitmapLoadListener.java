package com.mirovio.xdt.template.item;

import android.graphics.Bitmap;
import android.view.View;

/*package*/class BitmapLoadListener implements com.c.a.b.f.a_2 {

	final BitmapItem	owner;

	BitmapLoadListener(BitmapItem o) {
		this.owner = o;
	}

	/**
	 * Only this overload reaches the owner. The other overloads leave the item unchanged.
	 */
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		owner.setBitmap(loadedImage);
	}

	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b_2 failReason) {
	}

	@Override
	public void b(String imageUri, View view) {
	}

}
