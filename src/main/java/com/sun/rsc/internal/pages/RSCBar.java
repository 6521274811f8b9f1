package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The bar under the banner. Its left side names the server and RSC card while a user is logged
 * in, or shows the version text otherwise; its right side holds the button that logs out or,
 * when no one is logged in, quits.
 */
public class RSCBar extends JPanel implements ActionListener {

	protected HomePage homePage;
	protected JLabel domain;
	protected JButton button;

	/**
	 * The bar starts out showing versionText, in the banner's colours.
	 */
	public RSCBar(HomePage homePage, String versionText) {
		this.homePage = homePage;
		setLayout(new BorderLayout());
		setBackground(RSCProperties.getColor("rsc.color.banner.background"));
		setBorder(BorderFactory.createEmptyBorder(3, 10, 3, 10));

		domain = new JLabel(versionText);
		domain.setFont(RSCProperties.getFont("rsc.font.labelfont"));
		domain.setForeground(RSCProperties.getColor("rsc.color.banner.text"));
		add("West", domain);

		button = new JButton(HomePage.exitText);
		button.addActionListener(this);
		add("East", button);
	}

	public void setButtonText(String text) {
		button.setText(text);
	}

	public void setButtonEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}

	/**
	 * Mode HomePage.TEXT_PANEL_SERVER_NAME (0) shows the server's host name, text, and the RSC
	 * card logged into, machine; a missing or empty host name leaves the server part out. Mode
	 * HomePage.TEXT_PANEL_VERSION (1) shows text as it is.
	 */
	public void setDomain(String text, String machine, int mode) {
		if (mode == HomePage.TEXT_PANEL_SERVER_NAME) {
			String card = RSCMessages.getFormattedMessage("RSC Card: {0}", machine);
			if (text == null || text.length() == 0) {
				domain.setText(card);
			} else {
				domain.setText(RSCMessages.getFormattedMessage("Server: {0}", text)
						+ "    " + card);
			}
		} else {
			domain.setText(text);
		}
	}

	/**
	 * The button logs out while it reads "Log Out", and otherwise quits the way closing the main
	 * window does.
	 */
	public void actionPerformed(ActionEvent e) {
		if (HomePage.logoutText.equals(button.getText())) {
			homePage.setBusyCursor(true);
			homePage.doLogout();
			homePage.setBusyCursor(false);
		} else {
			homePage.quit();
		}
	}
}
