package com.mirovio.xdt.views.widget;

class PictureTagDeleteListener implements
		PictureTagView.OnCancelClickListener {

	final PictureTagLayout pictureLayout;
	final PictureTagView tag;

	PictureTagDeleteListener(PictureTagLayout pictureTagLayout, PictureTagView tag) {
		this.pictureLayout = pictureTagLayout;
		this.tag = tag;
	}

	@Override
	public void onCancel() {
		// The tag whose cancel button was tapped is removed from both the layout and the list.
		pictureLayout.currentTag = tag;
		pictureLayout.removeView(pictureLayout.currentTag);
		pictureLayout.tags.remove(pictureLayout.currentTag);
	}
}
