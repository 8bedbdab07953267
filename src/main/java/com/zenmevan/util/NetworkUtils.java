/*
 * Reports connectivity state: whether any network is active, whether it is Wi-Fi or something
 * else, and the device's first non-loopback IPv4 address. getNetworkType builds on
 * isNetworkAvailable, so it returns TYPE_WIFI or TYPE_MOBILE only when an active network exists.
 */
package com.zenmevan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtils
{
    /**
     * Return codes of getNetworkType; TYPE_MOBILE covers any available network that is not Wi-Fi.
     */
    public final static int TYPE_NONE = 0;
    
    public final static int TYPE_WIFI = 1;
    
    public final static int TYPE_MOBILE = 2;
    
    public static int getNetworkType(Context ctx)
    {
        int ret = TYPE_NONE;
        if (NetworkUtils.isNetworkAvailable(ctx))
        {
            ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The Wi-Fi state is checked apart from the active network, so a Wi-Fi link that is
            // still connecting already counts as TYPE_WIFI.
            NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // info is null on devices without Wi-Fi, which then count as mobile.
            if (info != null && info.isConnectedOrConnecting())
            {
                ret = TYPE_WIFI;
            }
            else
            {
                ret = TYPE_MOBILE;
            }
        }
        
        return ret;
    }
    
    public static boolean isNetworkAvailable(Context context)
    {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            result = false;
        }
        else
        {
            NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
            // Only availability is checked, not whether the network is connected.
            if (netWorkInfo != null && netWorkInfo.isAvailable())
            {
                result = true;
            }
            
        }
        
        return result;
    }
    
    public static String getLocalIpAddress()
    {
        String ip = "127.0.0.1";
        try
        {
            // Interfaces and their addresses are scanned in system order and the first IPv4
            // address that is not loopback wins; IPv6 addresses are skipped.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements())
            {
                NetworkInterface networkInterface = en.nextElement();
                {
                    Enumeration<InetAddress> enIpAddress = networkInterface.getInetAddresses();
                    while (enIpAddress.hasMoreElements())
                    {
                        InetAddress inetAddress = enIpAddress.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                        {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        }
        catch (SocketException ex)
        {
        }
        
        // Reached when no such address exists or enumeration throws SocketException, giving the
        // loopback address.
        return ip;
    }
}
