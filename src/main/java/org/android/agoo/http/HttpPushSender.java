/*
 * Sends HTTP GET requests on a pool of five threads and keeps, per context, weak references to the
 * resulting futures. Each call builds the URL from the params and submits a task that reports to
 * the callback. For a non-null context, it then appends that task's future to the context's list.
 */
package org.android.agoo.http;

import android.content.Context;

import com.umeng.message.http.BaseHttpClient;
import com.umeng.message.http.HttpRequestTask;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.client.methods.HttpGet;

public class HttpPushSender
  extends BaseHttpClient
{
  private final ThreadPoolExecutor executor = (ThreadPoolExecutor)Executors.newFixedThreadPool(5);
  // requests started for each context
  private final Map futureMap = new WeakHashMap();
  
  public final void sendRequest(Context context, String url, QueryParams params, HttpResponseCallback callback)
  {
    HttpGet request = new HttpGet(buildUrl(url, params));
    Future future = this.executor.submit(new HttpRequestTask(context, this.httpClient, this.httpContext, request, callback));
    if (context != null)
    {
      // The map holds contexts weakly, so a collected context drops its whole list.
      List requests = (List)this.futureMap.get(context);
      if (requests == null)
      {
        requests = new LinkedList();
        this.futureMap.put(context, requests);
      }
      // Before adding, entries whose future has been collected are pruned, so the list does not
      // fill with dead references.
      Iterator it = requests.iterator();
      while (it.hasNext())
      {
        if (((WeakReference)it.next()).get() == null) {
          it.remove();
        }
      }
      requests.add(new WeakReference(future));
    }
  }
}
