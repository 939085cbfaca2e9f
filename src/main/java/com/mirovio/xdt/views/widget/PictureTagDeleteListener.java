package com.mirovio.xdt.views.widget;

class PictureTagDeleteListener implements
		PictureTagView.OnCancelClickListener {

	final PictureTagLayout pictureLayout;

	PictureTagDeleteListener(PictureTagLayout pictureTagLayout) {
		this.pictureLayout = pictureTagLayout;
	}

	@Override
	public void onCancel() {
		// The current tag's own view tag must hold a PictureTagView. That view is removed from
		// both the layout and the list.
		pictureLayout.currentTag =  (PictureTagView) pictureLayout.currentTag.getTag();
		pictureLayout.removeView(pictureLayout.currentTag);
		pictureLayout.tags.remove(pictureLayout.currentTag);
	}
}
