/*
 * Callback a panel element runs when a press hits it.
 */
package com.mirovio.xdt.template.panel;

public interface ActionListener {

	/**
	 * 点击触发的事件
	 */
	void onAction();

}
