/*
 * Modal Swing login form that is also a JAAS CallbackHandler. handle shows it through doModal and
 * waits until Login or Cancel closes it. It then copies the typed user ID and passwords into the
 * callbacks. Components sit at fixed pixel positions in a panel with no layout manager. The ">"
 * button toggles an advanced section that adds new and confirm password fields and enlarges the
 * form. showAdvanced records which layout is current and is read by both validation and handle.
 * cancelled carries the button choice from the event handlers back to doModal.
 */
package com.quataren.fx.security.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import com.quataren.fx.security.configuration.SystemConfig;

public class LoginDialog
    extends JDialog
    implements javax.security.auth.callback.CallbackHandler
{
    private JLabel lblLoginName;
    private JButton btnCancel;
    private JLabel lblPassword;
    private JButton btnLogin;
	private JPasswordField tfPassword;
	private JPanel fieldPanel;
	private JLabel lblArubaIcon;
    private JButton btnAdvanced;
    private JTextField tfLoginName;
	
	/** Creates new form */
	public LoginDialog(java.awt.Frame parent, boolean modal)
	{
		// With modal false, setVisible returns at once, so doModal would read cancelled before the
		// user has acted.
		super(parent, modal);
		initComponents();
		// Enter in either text field presses Login, so it goes through the same validation as a
		// click.
		getRootPane().setDefaultButton(btnLogin);
	}
	public LoginDialog()
	{
        // The owner is a new frame and the dialog is always modal, so doModal blocks until the
        // dialog closes.
        super(new JFrame(), true);
		initComponents();
		getRootPane().setDefaultButton(btnLogin);
	}
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		fieldPanel = new JPanel();
		lblLoginName = new JLabel();
		lblPassword = new JLabel();
		tfLoginName = new JTextField();
		tfPassword = new JPasswordField();
		btnLogin = new JButton();
		btnCancel = new JButton();
        btnAdvanced = new JButton();
		lblArubaIcon = new JLabel();

		setTitle("Login");
        // Closing through the window button goes to closeDialog without setting cancelled, so
        // doModal reports whatever the last button press or the initial true left there.
        addWindowListener(new WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent evt)
			{
				closeDialog(evt);
			}
		});

		// With no layout manager, every child needs explicit setBounds; addAdvanced and
		// closeAdvanced move the buttons by hand for the same reason.
		fieldPanel.setLayout(null);

		fieldPanel.setBackground(new java.awt.Color(255, 255, 255));
		fieldPanel.setPreferredSize(new java.awt.Dimension(380, 255));
		lblLoginName.setText("Login Name:");
		fieldPanel.add(lblLoginName);
		lblLoginName.setBounds(80, 150, 90, 16);

		lblPassword.setText("Password:");
		fieldPanel.add(lblPassword);
		lblPassword.setBounds(80, 170, 90, 16);

		fieldPanel.add(tfLoginName);
		tfLoginName.setBounds(200, 150, 140, 20);

		fieldPanel.add(tfPassword);
		tfPassword.setBounds(200, 170, 140, 20);

		btnLogin.setText("Login");
        btnLogin.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnLoginActionPerformed(evt);
			}
		});

		fieldPanel.add(btnLogin);
		btnLogin.setBounds(120, 210, 75, 26);

		btnCancel.setText("Cancel");
        btnCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnCancelActionPerformed(evt);
			}
		});

		fieldPanel.add(btnCancel);
		btnCancel.setBounds(210, 210, 75, 26);

		btnAdvanced.setText(">");
		btnAdvanced.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				btnAdvancedActionPerformed(evt);
			}
		});
        fieldPanel.add(btnAdvanced);
        btnAdvanced.setBounds(340, 170, 20, 20);

		lblArubaIcon.setBackground(new java.awt.Color(255, 255, 255));
		// The icon is set only when the image resource is found; a missing file leaves a blank
		// bordered label instead of an error.
		if ( this.getClass().getResource("/resources/images/login.jpg") != null)
		    lblArubaIcon.setIcon(new javax.swing.ImageIcon(this.getClass().getResource("/resources/images/login.jpg")));
		lblArubaIcon.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		lblArubaIcon.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
		lblArubaIcon.setPreferredSize(new java.awt.Dimension(380, 168));
		// Added after the fields. Swing paints earlier-added children on top, so the fields stay
		// visible over this large label.
		fieldPanel.add(lblArubaIcon);
        lblArubaIcon.setBounds(0, 0, 380, 390);

		getContentPane().add(fieldPanel, BorderLayout.CENTER);

		// Sizes the dialog from the panel's preferred 380x255, since the null layout computes no
		// size of its own.
		pack();
	}
	
    private void btnAdvancedActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The flag flips before the rebuild, so validateScreen and handle see the layout that is
        // now on screen.
        if (showAdvanced)
        {
            showAdvanced = false;
            closeAdvanced();
        }
        else
        {
            showAdvanced = true;
            addAdvanced();
        }
    }
	private void btnCancelActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Set before closing, because doModal reads cancelled as soon as setVisible returns.
		cancelled = true;
		closeDialog(null);
	}
	
	private void btnLoginActionPerformed(java.awt.event.ActionEvent evt)
	{
		cancelled = false;
		// On failure the dialog stays open; validateScreen has already focused the offending field
		// and shown the message.
		if ( validateScreen())
            closeDialog(null);
		else
			return;
	}
	
	/** Closes the dialog */
	final void closeDialog(java.awt.event.WindowEvent evt)
	{
		// Hiding the modal dialog releases the blocked setVisible call in doModal.
		setVisible(false);
		dispose();
	}
	
	private boolean validateScreen()
	{
		cancelled = false;
		char [] newPass = null;
		char [] confirm = null ;
		char [] oldPass = null;
		String userID = null;
		
		if  (tfLoginName != null )
			userID = tfLoginName.getText();
		
		if  (tfPassword != null )
			oldPass = tfPassword.getPassword();
		
		// The new and confirm fields are null until addAdvanced first runs and stay non-null after
		// closeAdvanced removes them, so the check below also tests showAdvanced.
		if  (tfNewPassword != null )
			newPass = tfNewPassword.getPassword();
		
		if  (tfConfirmPassword != null )
			confirm = tfConfirmPassword.getPassword(); 
		
		// Must have User ID
		if (userID == null || userID.length() == 0)
		{
			tfLoginName.requestFocusInWindow();
			JOptionPane.showMessageDialog(this,
				"Must Enter User ID");
			return false;
		}
		
		// Must have Password From Popup
		if (oldPass == null || oldPass.length == 0)
		{
			tfPassword.requestFocusInWindow();
			JOptionPane.showMessageDialog(this,
				"Must Enter Password");
				return false;
		}
		// Password change fields are only checked when one of them was filled in
        if (showAdvanced && ((newPass != null && newPass.length != 0) || (confirm != null && confirm.length != 0)))
			if (newPass == null || newPass.length == 0)
			{
				// Reached when only the confirm field has text: new empty and confirm "abc" gives
				// this message. If neither field has text, the password change checks are skipped
				// and login proceeds.
				tfNewPassword.requestFocusInWindow();
				JOptionPane.showMessageDialog(this,
					"Must Enter New Password");
				return false;
			}
			else if (confirm == null || confirm.length == 0)
			{
				tfConfirmPassword.requestFocusInWindow();
				JOptionPane.showMessageDialog(this,
					"Must Enter Confirmation Password");
				return false;
			}
			else
			{
				// Compares the arrays as Strings. New "abc" with confirm "abd" fails here and
				// focuses the confirm field.
				String newPassString = new String (newPass);
				String confirmPassString = new String (confirm);
				if (!newPassString.equals(confirmPassString))
				{
					tfConfirmPassword.requestFocusInWindow();
					JOptionPane.showMessageDialog(this,
						"Confirmation does not match new password");
					return false;
				}
			}
		// All good
		return true;
	}
    
	private void addAdvanced()
	{
		// New fields are created each time the section opens, so text typed before a previous
		// close is discarded.
		lblNewPassword = new JLabel();
		lblConfirmPassword = new JLabel();
		tfNewPassword = new JPasswordField();
		tfConfirmPassword = new JPasswordField();

		// Relabels the existing password field, which from now on carries the old password.
		lblPassword.setText("Old Password:");
		btnAdvanced.setText("<");
		
		lblNewPassword.setText("New Password:");
		fieldPanel.add(lblNewPassword);
		lblNewPassword.setBounds(80, 210, 90, 16);
		
		lblConfirmPassword.setText("Confirm:");
		fieldPanel.add(lblConfirmPassword);
		lblConfirmPassword.setBounds(80, 230, 90, 16);

		fieldPanel.add(tfNewPassword);
		tfNewPassword.setBounds(200, 210, 140, 20);

		fieldPanel.add(tfConfirmPassword);
		tfConfirmPassword.setBounds(200, 230, 140, 20);

		// The buttons move from y=210 to 270 to clear the new rows at 210 and 230, and the panel
		// grows to 452x305 to fit them.
		btnLogin.setBounds(120, 270, 75, 26);
		btnCancel.setBounds(210, 270, 75, 26);
		btnAdvanced.setBounds(340,170,20,20);
		fieldPanel.setPreferredSize(new java.awt.Dimension(452, 305));
		pack();
	}

	private void closeAdvanced()
	{
		lblPassword.setText("Password:");
		btnAdvanced.setText(">");
		// Only detaches the components. The field references remain, so validateScreen and handle
		// rely on showAdvanced being false to ignore them.
		fieldPanel.remove(lblNewPassword);
		fieldPanel.remove(lblConfirmPassword);
		fieldPanel.remove(tfNewPassword);
		fieldPanel.remove(tfConfirmPassword);

		// Restores the button positions and the 380x255 panel size set in initComponents.
		btnLogin.setBounds(120, 210, 75, 26);
		btnCancel.setBounds(210, 210, 75, 26);
		btnAdvanced.setBounds(340,170,20,20);
		fieldPanel.setPreferredSize(new java.awt.Dimension(380, 255));
		pack();
	}
	/**
	* @param args the command line arguments
	*/
	public static void main(String args[])
	{
		new LoginDialog(new JFrame(), true).show();
	}

	/**
	 * Sets parent component for location of the dialog box
	 * 
	 * @param c component the dialog is placed relative to
	 * @return true unless the dialog was cancelled
	 */
	public boolean doModal(Component c)
	{
        // setVisible(true) blocks for a modal dialog; the return value reflects cancelled as the
        // button handlers left it.
        setLocationRelativeTo(c);
		setVisible(true);
		
		return ! cancelled;
	}
    
	private boolean showAdvanced = false;
	private JLabel lblNewPassword;
	private JLabel lblConfirmPassword;
	private JPasswordField tfNewPassword;
	private JPasswordField tfConfirmPassword;

	private boolean cancelled = true;
	private boolean loadConstraints = false;
	private static final String APPLICATION_CN = "BPCRM";
	protected Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	
    /**
     * Shows the dialog, then fills each callback from the fields. A cancelled dialog ends the
     * whole JVM through System.exit(0) instead of returning.
     */
    public void handle(Callback[] callbacks)
		throws java.io.IOException, UnsupportedCallbackException
	{
		if ( callbacks == null || callbacks.length == 0) {

			throw new RuntimeException("Must pass valid Callbacks. Parm:" + callbacks );
		}
		if ( doModal(new JFrame()) )
		{
			for (int i = 0; i < callbacks.length; i++)
			{
				// The realm comes from configuration, not from the form.
				if ( callbacks[i] instanceof UserRealmCallback )
					((UserRealmCallback) callbacks[i]).setName(SystemConfig.getDefaultUserRealm());
				else if ( callbacks[i] instanceof NameCallback )
				{
					
					NameCallback nc = (NameCallback) callbacks[i];
					String userID = tfLoginName.getText();
					nc.setName(userID);
					
				} else if (callbacks[i] instanceof NewPasswordCallback)
				{
					// Tested before PasswordCallback, so a callback of both types lands here. It
					// is filled only while the advanced section is showing, otherwise left unset.
					// A blank new password falls back to the current one: old "x" with the new
					// field empty sends "x".
					char [] newPassword = null;
					
					NewPasswordCallback npc = (NewPasswordCallback) callbacks[i];
					if (tfNewPassword != null && showAdvanced)
					{
						newPassword = tfNewPassword.getPassword();
						if (newPassword != null && newPassword.length>0)
							npc.setPassword(newPassword);
						else
						{
							char [] password = null;
							password = tfPassword.getPassword();
							npc.setPassword(password);
						}
					}
				} else if ( callbacks[i] instanceof PasswordCallback)
				{
					char [] password = null;
					PasswordCallback pc = (PasswordCallback) callbacks[i];
					password = tfPassword.getPassword();
					pc.setPassword(password);
					
				}
				else 
				{
					// Throws at the first unknown callback, after earlier callbacks in the array
					// have already been filled.
					throw new UnsupportedCallbackException(callbacks[i]);
				}
			}
		}
		else
			System.exit(0);
	}
}
