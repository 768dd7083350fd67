/*
 * Looks up message text for error codes in a ResourceBundle. The bundle name comes from the
 * configuration key Security.Server.Error.File. The locale comes from getLocale inside a server
 * context, or from the JVM default elsewhere. The two static lookups build the single instance on
 * first use, and the constructor fills static fields, so every caller shares one bundle.
 * getErrorDesc puts the code in front of the text, while getErrorText returns the text alone or a
 * fallback.
 */
package com.quataren.fx.security.util;

import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.configuration.Configuration;
import com.quataren.fx.security.configuration.SystemConfig;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fx defined Error class.  This class can be defined to represent
 *  a standard error interface for processing.
 * 
 *
 */
public final class FxError  {
    
    private static Configuration config = null;
    private static ResourceBundle resErrorProps = null;
    private static String errorFile = null;
    private static FxError error = null;

    public static String ERROR_9999 = "E-GL9999";           //Generic Internal Error
    public static String ERROR_9999_TEXT = "Generic Internal Application Error.";    
    
    /**
     * Set by getLocale from configuration and held only on the instance.
     */
    private String serverLocaleCountry = null;
    private String serverLocaleLanguage = null;
    
    /**
     * Counts constructor runs, so that loading stops being retried after repeated failures.
     */
    private static int attempts = 0;
    private static Log logger = LogFactory.getLog(FxError.class);
    
    /**
     * Constructor FxError.
     */
    private FxError()
    {      
        // Trace: a first failing run leaves attempts at 1 and a second at 2. The third run returns
        // here, and getErrorDesc then stores this unloaded instance in error. From then on, with
        // resErrorProps null, every lookup returns the bare code.
        if (attempts > 1 && error == null)
            return;
        
        attempts++;
        
        Locale myLocale = null;
        try
        {
            config = SystemConfig.getConfiguration();
            
            //Get error file from config. 
            errorFile = config.getAsString("Security.Server.Error.File");
            
            //Check to see what Locale we're going to use
            //If this is in the server, the locale configured for the server is used.
            //If it's not in the server the default locale is used.
            if (SecurityContext.isServerContext())
                myLocale = getLocale();
            else
            {
                myLocale = Locale.getDefault();
            }
            // Resolves the bundle through the class loader that loaded FxError, with the chosen
            // locale.
            resErrorProps = ResourceBundle.getBundle(errorFile, myLocale, FxError.class.getClassLoader());
                      
        }

        catch (MissingResourceException e)
        {
            logger.fatal("<<< Missing error file." + errorFile + " Locale=" + myLocale.toString());
            throw new RuntimeException("Missing Error File. File:" + errorFile + ". Error Message=" + e.getMessage());              
        }
        catch (Exception ex)
        {
            throw new RuntimeException("Error in loading " + errorFile + ". Error Type:" + ex.getClass().getName() + " ,Message=" + ex.getMessage());        
        }
        // Reached only after the bundle has loaded, so error marks a successful load.
        error = this;

    }

    /**
     * Uses the configured Locale.Country and Locale.Language only when both are present and each
     * matches an ISO code, ignoring case. Country is checked first, and a miss falls back to the
     * JVM default without checking the language. Example: country "us" and language "EN" both
     * match and give new Locale("EN","us"), which Locale normalizes to en_US.
     */
    private Locale getLocale()
    {
        
        Locale aLocale = null;
        boolean foundCountry = false;
        boolean foundLanguage = false;
        
        serverLocaleCountry = config.getAsString("Locale.Country");
        serverLocaleLanguage = config.getAsString("Locale.Language");
        
        if (serverLocaleCountry == null || serverLocaleLanguage == null)
        {
            //No locale in config, use the default that will be derived from the system
            return Locale.getDefault();
        }
        
        String isoCountries[] = Locale.getISOCountries();
        
        if (isoCountries != null)
        {
            for (int i = 0; i < isoCountries.length; i++)
            {
                if (isoCountries[i].equalsIgnoreCase(serverLocaleCountry))
                {
                    foundCountry = true;
                    break;
                }
            }
            //If we didn't find the country in ISO, then don't bother checking languages
            if (!foundCountry)
                return Locale.getDefault();
        }
        else
        {
            //No ISO countries available, use what's in the system
            return Locale.getDefault();
        }
        
        String isoLanguages[] = Locale.getISOLanguages();
        if (isoLanguages != null)
        {
            for (int i = 0; i < isoLanguages.length; i++)
            {
                if (isoLanguages[i].equalsIgnoreCase(serverLocaleLanguage))
                {
                    foundLanguage = true;
                    break;
                }
            }
            if (foundLanguage)
            {
                //Found both entries, create a Locale to return;
                return new Locale(serverLocaleLanguage,serverLocaleCountry);
            }
            else
                return Locale.getDefault();
        }
        else
        {
            //No ISO languages available, use the system's default
            return Locale.getDefault();
        }

    }
    public static String getErrorDesc(String errorCode)
    {
        return getErrorDesc(errorCode, null);
    }

    /**
     * When the bundle holds the code, returns "code : text". When the lookup throws or the bundle
     * is null, returns the code alone. The first call to either lookup builds the instance, and a
     * constructor failure is wrapped in another RuntimeException.
     */
    public static String getErrorDesc(String errorCode, String defaultText)
    {
        String errorDesc = "";
        String fullError = errorCode;
        try {
            if (error == null)
                error = new FxError();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (resErrorProps != null)
        {
            try
            {
               errorDesc = resErrorProps.getString(errorCode);
               fullError = fullError + " : " + errorDesc;
            }
            catch (Exception ex)
            {
                if (defaultText != null)
                    errorDesc = defaultText;
                else
                    errorDesc = ERROR_9999_TEXT;                    
            }
        }
        return fullError;        
    }
    
    /**
     * Returns the bundle text without the code. If the lookup throws, returns defaultText, or
     * ERROR_9999_TEXT when defaultText is null. If the bundle never loaded, returns the code
     * itself.
     */
    public static String getErrorText(String errorCode, String defaultText)
    {
        String errorDesc = "";
        String fullError = errorCode;
        try {
            if (error == null)
                error = new FxError();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        if (resErrorProps != null)
        {
            try
            {
               errorDesc = resErrorProps.getString(errorCode);
               fullError = errorDesc;
            }
            catch (Exception ex)
            {
                if (defaultText != null)
                    errorDesc = defaultText;
                else
                    errorDesc = ERROR_9999_TEXT;                    
                fullError = errorDesc;
            }
        }
        return fullError;        
    }
    

}
