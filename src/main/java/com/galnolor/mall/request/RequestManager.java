/*
 * A process-wide singleton that tracks the requests it has queued and hands each one to a single
 * Volley queue, so failed requests can be sent again later. The queue is built on the first
 * getInstance call from the DeviceInfo context, using a HurlStack with UrlRewriter.
 */
package com.galnolor.mall.request;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import com.galnolor.mall.device.DeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RequestManager
{
	private static RequestManager instance = null;
	private List requests = new ArrayList();
	public Boolean running = Boolean.valueOf(false);
	private RequestQueue queue = Volley.newRequestQueue(DeviceInfo.getInstance().getContext(), new HurlStack(new UrlRewriter()));

	private RequestManager()
	{
	}

	public static RequestManager getInstance()
	{
		if (instance == null)
			synchronized (RequestManager.class)
			{
				if (instance == null)
					instance = new RequestManager();
			}
		return instance;
	}

	public final void addRequest(BaseRequest request)
	{
		if (request == null)
		{
			return;
		}

		// A request is tracked only once even if it is added repeatedly, but its inner request is
		// queued on every call.
		if (!this.requests.contains(request))
		{
			this.requests.add(request);
		}

		this.queue.add(request.request);
		request.notifyCancel();
	}

	// Resends every tracked request whose status is -1
	public final void retryFailedRequests()
	{
		Iterator iterator = this.requests.iterator();
		while (iterator.hasNext())
		{
			BaseRequest request = (BaseRequest)iterator.next();
			if (request.status == -1)
				addRequest(request);
		}
	}

	public final void removeRequest(BaseRequest request)
	{
		if (this.requests.contains(request))
			this.requests.remove(request);
	}
}
