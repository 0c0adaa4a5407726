/*
 * Records whether PostEditView last opened its image panel (addImg) or not (idle).
 */
package com.galnolor.mall.widgets;

public enum PanelState {
	idle, addImg
}
