/*
 * Inflates the help layout once and returns the same View each time the fragment is asked for its
 * view, so the view and its state survive being rebuilt.
 */
package com.galnolor.mall.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnolor.mall.R;

/**
 * 带缓存View的Fragment
 */
public final class CachedViewFragment extends Fragment
{
    
    View cachedView;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        if (cachedView == null)
        {
            cachedView = inflater.inflate(R.layout.help_layout, null);
        }
        
        // 复用View前要将View从原有容器中移除
        ViewGroup parent = (ViewGroup)cachedView.getParent();
        // A View can have only one parent; returning one still attached to its old container would
        // make the new container's addView throw.
        if (parent != null)
        {
            parent.removeView(cachedView);
        }
        
        return cachedView;
    }
    
}
