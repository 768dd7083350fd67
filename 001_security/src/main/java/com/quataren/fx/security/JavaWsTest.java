/*
 * Loads CSGFXLauncher.properties from the class path, picks a shell-command property by matching
 * os.name, and starts that command followed by " java" as a new process. All the work happens in
 * init, and main does nothing, so init has to be called on an instance. Names containing "window"
 * or "linux" get their own entries, and every other system uses the Solaris entry.
 */
package com.quataren.fx.security;

import com.quataren.fx.security.util.FxException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * This class is to start the java web starter.
 * Reads the launcher properties file to build the
 * shell command for the client platform.
 *
 */

public class JavaWsTest {
    /**
     * Platform codes compared in the switch in init; only windows, hpux, solaris and linux have
     * cases there.
     */
    private final static int windowsClient = 1;
    private final static int aixClient = 2;
    private final static int macClient = 3;
    private final static int hpuxClient = 4;
    private final static int solarisClient = 5;
    private final static int linuxClient = 6;
    /**
     * Set by init from os.name; zero until init runs.
     */
    private int clientType = 0;
    private String cmd = "cmd /c "; 
    private String shellCommand = null;
    
    /**
    * Main method for the JavaWsTest class
    * @param    args commandline arguments
    */
    	public static void main(String[] args) throws java.io.IOException {
    	}

	public void init() throws java.io.IOException, FxException {
		ClassLoader cl = JavaWsTest.class.getClassLoader();
		// The path is resolved from the class loader root, so the file must sit at the top of the
		// class path; a null stream becomes an FxException.
		InputStream is = cl.getResourceAsStream("CSGFXLauncher.properties");
		if (is == null)
		    throw new FxException("Can not find /CSGFXLauncher.properties");
		Properties appProp = new Properties();
		appProp.load(is);
		appProp.getProperty("Launcher.Main.Class");
		// This local variable is separate from the field of the same name, so the field keeps its
		// null value; the switch below replaces this first value.
		String shellCommand = appProp.getProperty("Launcher.Windows.Shell.Command");
        
        	String os = System.getProperty("os.name");
        	
        	// Matching uses the lowercased name, so "Windows 10" and "Linux" both match, while
        	// "Mac OS X" takes the Solaris branch.
        	if (os.toLowerCase().indexOf("window") != -1)
            		clientType = windowsClient;
        	else if (os.toLowerCase().indexOf("linux") != -1)
            		clientType = linuxClient;
        	else
            		clientType = solarisClient;
        	
        	switch (clientType) {

        		case windowsClient:
            			shellCommand = appProp.getProperty("Launcher.Windows.Shell.Command");
            			break;

	        	case hpuxClient:
        		    	shellCommand = appProp.getProperty("Launcher.HP.Shell.Command");
        		    	break;

	    		case solarisClient:
    		    		shellCommand = appProp.getProperty("Launcher.Solaris.Shell.Command");
    		    		break;
    			case linuxClient:
    				shellCommand = appProp.getProperty("Launcher.Linux.Shell.Command");
    				break;
			default:System.out.println("Unsupported client platform: OS:" + os);
			}

        	// String concatenation turns a missing property into the text null, giving "null java
        	// ".
        	cmd = shellCommand + " java ";

        	// Runtime.exec splits the string on whitespace and starts the process without waiting
        	// for it or reading its output.
        	Runtime.getRuntime().exec(cmd);
    	}
}
