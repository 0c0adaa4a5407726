/*
 * Binder that UpdateService.onBind returns, holding a reference to that service.
 */
package com.galnolor.mall.utils;

import android.os.Binder;

public final class UpdateBinder extends Binder {

	final UpdateService service;

	public UpdateBinder(UpdateService service) {
		this.service = service;
	}

}
