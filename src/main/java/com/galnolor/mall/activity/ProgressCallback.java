/*
 * Interface that reports one integer progress value; implementers decide what it means.
 */
package com.galnolor.mall.activity;

public interface ProgressCallback {

	public abstract void onProgress(int i);
}
