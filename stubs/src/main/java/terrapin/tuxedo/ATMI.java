/*
 * Stand-in for Tuxedo's ATMI client calls (terrapin.tuxedo), which can't be had: only the calls
 * of agent/TuxedoATMIAdapter. The Tuxedo service xmlGateway is the running security server:
 * tpinit opens a socket to WSNADDR (//host:port, set with tuxputenv), tpcall sends the field
 * sw_CallData of the input buffer with the framing of agent/TCPIPAdapter (the XML, then "\n\r")
 * and puts the server's reply (its lines up to the first empty one) into sw_CallData of the
 * output buffer; when the exchange fails the service fails: the reason goes into sw_CallException
 * and tpcall throws TuxApplicationError. tpterm closes the socket. One connection per process.
 */
package terrapin.tuxedo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

public class ATMI {

    private static final Map<String, String> env = new HashMap<String, String>();

    private static Socket socket = null;
    private static BufferedReader br = null;
    private static BufferedWriter bw = null;

    public static synchronized void tuxputenv(String name, String value) {
        env.put(name, value);
    }

    public static synchronized void tpinit(String usrname, String cltname, String passwd, String grpname,
            int flags, byte[] data) throws IOException {
        tpterm();
        String wsnAddr = env.get("WSNADDR");
        int colon = wsnAddr == null ? -1 : wsnAddr.lastIndexOf(':');
        if (colon < 0 || !wsnAddr.startsWith("//")) {
            throw new IOException("WSNADDR is not //host:port: " + wsnAddr);
        }
        socket = new Socket(wsnAddr.substring(2, colon), Integer.parseInt(wsnAddr.substring(colon + 1)));
        br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
        bw = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
    }

    public static synchronized void tpcall(String svc, Fml32 idata, Fml32 odata, int flags)
            throws TuxApplicationError, IOException {
        if (!"xmlGateway".equals(svc)) {
            throw new IOException("No such service: " + svc);
        }
        if (socket == null) {
            throw new IOException("Not joined to the application: call tpinit first");
        }
        byte[] request = (byte[]) idata.Fget("sw_CallData", 0);
        try {
            bw.write(new String(request));
            bw.write("\n\r");
            bw.flush();
            StringBuffer reply = new StringBuffer();
            String line = readLine();
            while (line.length() == 0) {
                line = readLine();
            }
            while (line.length() != 0) {
                reply.append(line);
                line = readLine();
            }
            odata.Fchg("sw_CallData", 0, reply.toString().getBytes());
        } catch (IOException e) {
            odata.Fchg("sw_CallException", 0, e.toString().getBytes());
            throw new TuxApplicationError("Service " + svc + " failed: " + e.getMessage());
        }
    }

    private static String readLine() throws IOException {
        String line = br.readLine();
        if (line == null) {
            throw new IOException("Connection closed by the security server");
        }
        return line;
    }

    public static synchronized void tpterm() throws IOException {
        if (socket != null) {
            Socket s = socket;
            socket = null;
            br = null;
            bw = null;
            s.close();
        }
    }
}
