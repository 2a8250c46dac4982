/*
 * Holds the application context and a string options map for the player, and create is a static
 * shortcut for the constructor.
 */
package app.player;

import android.content.Context;

import java.util.Map;

public class PlayerConfig{

    public boolean loaded = false;

    public Context appContext;
    public Map<String,String> options;



    public PlayerConfig(Context context, Map<String,String> options){
        // The application context is kept instead of the passed one, so holding this object does
        // not keep an Activity alive.
        this.appContext = context.getApplicationContext();
        this.options = options;
    }

    /**
     * 创建实例
     */
    public static PlayerConfig create(Context context, Map<String,String> options){
        return new PlayerConfig(context, options);
    }

}
