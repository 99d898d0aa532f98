package com.dorderel.fivecattle.tool;

/**
 * This class provides logging capabilities on top of the Android log API.<br>
 * <br>
 * Logging can be completely enabled and disabled by this class.<br>
 * <br>
 * If no log tag is specified with the log methods, the logger uses the global tag
 * for logging.
 */
public class Log {
    private static String sTag = "app";
    
    /**
     * Sets whether logging is enabled or not. If {@code true} is specified for
     * {@code enabled}, logging of all messages is enabled.
     * 
     * @param enabled {@code true} to enable log messages, {@code false} to
     *        disable log messages
     */
    public static void setEnabled(boolean enabled)
    {
        sEnabled = enabled;
    }
    
    /**
     * Indicates whether logging is enabled or disabled.
     * 
     * @return {@code True}, if logging is enabled, {@code false} if logging is
     *         disabled.
     */
    public static boolean isEnabled()
    {
        return sEnabled;
    }
    
    private static boolean sEnabled = true;
    
    /**
     * Indicates whether logging messages is allowed. If no messages should be
     * logged, this method returns {@code false}, otherwise {@code true} is
     * returned.
     * 
     * @return {@code true}, if log messages are enabled, {@code false} if log
     *         messages are disabled
     */
    public static boolean isLoggingEnabled()
    {
        return sEnabled;
    }
    
    private Log()
    {
    }
       
    /**
     * Prints a verbose message to the system log. The default log tag
     * {@link #sTag} is used to identify the source.<br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int v(String msg)
    {
        return sEnabled ? android.util.Log.v(sTag, msg) : 0;
    }
    
    /**
     * Prints a verbose message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param tag Used to identify the source of a log message. It usually
     *        identifies the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static int v(String tag,String msg)
    {
        return sEnabled ? android.util.Log.v(tag,msg) : 0;
    }
    
    /**
     * Prints a verbose message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int v(String msg,Throwable throwable)
    {
        return sEnabled ? android.util.Log.v(sTag,msg,throwable) : 0;
    }

    public static int v(String tag,String msg,Throwable throwable)
    {
        return sEnabled ? android.util.Log.v(tag,msg,throwable) : 0;
    }
    
    /**
     * Prints a debug message to the system log. The default log tag
     * {@link #sTag} is used to identify the source.<br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int d(String msg)
    {
        return sEnabled ? android.util.Log.d(sTag,msg) : 0;
    }
    
    /**
     * Prints a debug message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int d(String tag, String msg)
    {
        return sEnabled ? android.util.Log.d(tag,msg) : 0;
    }
    
    /**
     * Prints a debug message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int d(String msg,Throwable throwable)
    {
        return sEnabled ? android.util.Log.d(sTag,msg,throwable) : 0;
    }
    
    /**
     * Prints a debug message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int d(String tag, String msg, Throwable throwable)
    {
        return sEnabled ? android.util.Log.d(tag,msg,throwable) : 0;
    }
    
    /**
     * Prints an info message to the system log. The default log tag {@link #sTag}
     * is used to identify the source.<br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int i(String msg)
    {
        return sEnabled ? android.util.Log.i(sTag,msg) : 0;
    }
    
    /**
     * Prints an info message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int i(String tag, String msg)
    {
        return sEnabled ? android.util.Log.i(tag,msg) : 0;
    }
    
    /**
     * Prints an info message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int i(String msg,Throwable throwable)
    {
        return sEnabled ? android.util.Log.i(sTag,msg,throwable) : 0;
    }
    
    /**
     * Prints an info message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int i(String tag, String msg, Throwable throwable)
    {
        return sEnabled ? android.util.Log.i(tag,msg,throwable) : 0;
    }
    
    /**
     * Prints a warning message to the system log. The default log tag
     * {@link #sTag} is used to identify the source.<br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int w(String msg)
    {
        return sEnabled ? android.util.Log.w(sTag,msg) : 0;
    }
    
    /**
     * Prints a warning message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int w(String tag, String msg)
    {
        return sEnabled ? android.util.Log.w(tag,msg) : 0;
    }
    
    /**
     * Prints a warning message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int w(String msg,Throwable throwable)
    {
        return sEnabled ? android.util.Log.w(sTag,msg,throwable) : 0;
    }
    
    /**
     * Prints a warning message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int w(String tag, String msg, Throwable throwable)
    {
        return sEnabled ? android.util.Log.w(tag,msg,throwable) : 0;
    }
    
    /**
     * Prints an error message to the system log. The default log tag
     * {@link #sTag} is used to identify the source.<br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int e(String msg)
    {
        return sEnabled ? android.util.Log.e(sTag,msg) : 0;
    }
    
    /**
     * Prints an error message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     */
    public static int e(String tag, String msg)
    {
        return sEnabled ? android.util.Log.e(tag,msg) : 0;
    }
    
    /**
     * Prints an error message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int e(String msg,Throwable throwable)
    {
        return sEnabled ? android.util.Log.e(sTag,msg,throwable) : 0;
    }
    
    /**
     * Prints an error message to the system log. <br>
     * <br>
     * Log messages using this method are only logged if
     * {@link #setEnabled(boolean)} has been invoked with {@code true} or
     * {@link #isLoggingEnabled()} returns {@code true}.
     * 
     * @param msg The message you would like logged.
     * @param throwable An exception to log
     */
    public static int e(String tag, String msg, Throwable throwable)
    {
        return sEnabled ? android.util.Log.e(tag,msg,throwable) : 0;
    }
    
    public static int t(String format,Object... para)
    {
        return sEnabled ? android.util.Log.v("test",String.format(format,para)) : 0;
    }
}
