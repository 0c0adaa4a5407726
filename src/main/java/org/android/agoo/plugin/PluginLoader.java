/*
 * Keeps one Plugin per process behind a singleton: loadPlugin builds it by reflection from the
 * class name given by AgooConfig.h, keeping it only when AgooConfig.b and AgooConfig.c are both
 * non-empty, and reload clears and rebuilds it.
 */
package org.android.agoo.plugin;

import android.content.Context;
import android.text.TextUtils;
import org.android.AgooConfig;

/**
 * 负责加载插件的类
 */
public final class PluginLoader {

    private final static PluginLoader instance = new PluginLoader();

    /**
     * Null means not loaded or rejected, so the next loadPlugin call tries again.
     */
    private volatile Plugin plugin = null;

    private PluginLoader() {

    }

    public final static PluginLoader getInstance() {
        return instance;
    }

    /**
     * 加载插件类，插件类名、appKey或appSecret为空时返回NULL，加载出错时抛出原异常
     */
    public final Plugin loadPlugin(Context context) {

        try {
            if (plugin == null) {
                final String pluginClass = AgooConfig.h(context);
                if (!TextUtils.isEmpty(pluginClass)) {
                    // The class needs a public no-argument constructor; the instance is made
                    // before the key check and dropped on rejection.
                    plugin = (Plugin) Class.forName(pluginClass).newInstance();
                    String appKey = AgooConfig.b(context);
                    String appSec = AgooConfig.c(context);
                    if ((!TextUtils.isEmpty(appKey)) && (!TextUtils.isEmpty(appSec))) {
                        AgooConfig.d(context);
                    } else {
                        plugin = null;
                    }
                }
            }
            return plugin;
        } catch (Throwable e) {
            // sneakyThrow never returns; this throw only satisfies the compiler, and the original
            // exception propagates unwrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * 插件已加载时刷新配置并再次获取插件
     */
    public final void reload(Context context) {
        try {
            // Exceptions here are swallowed, so a failed reload leaves plugin null.
            if (plugin != null) {
                AgooConfig.e(context);
                plugin = null;
                loadPlugin(context);
            }
        } catch (Throwable e) {
        }
    }

    // 不声明受检异常地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so even a checked Throwable is thrown without being declared.
        throw (T) thrown;
    }

}
