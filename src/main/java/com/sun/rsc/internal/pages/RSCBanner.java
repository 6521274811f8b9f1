/*
 * Paints a fixed banner: a background, a row of four colored stripes along the top, and a centered
 * "Sun™ Remote System Control" title whose colors and fonts come from RSCProperties.
 * getPreferredSize sets the width and height that paint lays everything out against.
 * getAccessibleContext lazily attaches an AccessibleJComponent subclass.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;

import java.awt.FontMetrics;

public class RSCBanner extends javax.swing.JComponent
						implements javax.accessibility.Accessible {
	public String title = RSCMessages.getMessage("Sun Remote System Control");

	public RSCBanner() {}

	/**
	 * Only when the banner has a parent does it take the parent's current width and a fixed height
	 * of 60; otherwise the superclass size is returned unchanged.
	 */
	public java.awt.Dimension getPreferredSize() {
		java.awt.Dimension preferredSize =
							super.getPreferredSize();

		java.awt.Component parent = getParent();
		if (parent != null) {
			preferredSize.width = parent.getSize().width;
			preferredSize.height = 60;
		}

		return preferredSize;
	}

	/**
	 * Created on first request and then reused for later calls.
	 */
	public javax.accessibility.AccessibleContext getAccessibleContext() {
	   if (accessibleContext == null) {
		  accessibleContext = new AccessibleRSCBanner(this);
	   }
	   return accessibleContext;
	}

	protected static class AccessibleRSCBanner extends javax.swing.JComponent.AccessibleJComponent {

		private final RSCBanner owner;

		protected AccessibleRSCBanner(RSCBanner o) {
			// AccessibleJComponent is an inner class of JComponent, so it needs the banner as its
			// enclosing instance.
			o.super();
			owner = o;
		}

	} /* end class AccessibleRSCBanner */

	public void paint(java.awt.Graphics g) {
		g.setColor(RSCProperties.getColor("rsc.color.banner.background"));

			g.fillRect(
				0, 0,
			getPreferredSize().width,
			62);

		int width = getPreferredSize().width;

		int quarterWidth1 = width;
		double quarterWidth2 = (double) width / 4.0;

		// Four colored stripes, each a quarter of the width, across the top
		int tempWidth = 
				new java.lang.Double(Math.ceil(quarterWidth2)).intValue();
		// With width 801, each quarter rounds up to 201, so x1=200, x2=401, x3=602 and the stripes
		// start at 0, 201, 402 and 603; the last stripe runs past the width.
		int x1 = (tempWidth - 1);
		tempWidth = 
				new java.lang.Double(Math.ceil(quarterWidth2)).intValue();
		int x2 = (tempWidth - 1) + 1 + x1;
		tempWidth = 
				new java.lang.Double(Math.ceil(quarterWidth2)).intValue();
		int x3 = (tempWidth - 1) + 1 + x2;

		tempWidth = quarterWidth1;

		g.setColor(RSCProperties.getColor("rsc.color.banner.1"));

			g.fillRect(
				0, 0,
				new java.lang.Double(Math.ceil(quarterWidth2)).intValue(), 5);

		g.setColor(RSCProperties.getColor("rsc.color.banner.2"));

			g.fillRect(
				x1 + 1, 0,
				new java.lang.Double(Math.ceil(quarterWidth2)).intValue(), 5);

		g.setColor(RSCProperties.getColor("rsc.color.banner.3"));

			g.fillRect(
				x2 + 1, 0,
				new java.lang.Double(Math.ceil(quarterWidth2)).intValue(), 5);

		g.setColor(RSCProperties.getColor("rsc.color.banner.4"));

			g.fillRect(
				x3 + 1, 0,
				new java.lang.Double(Math.ceil(quarterWidth2)).intValue(), 5);

		String tmTitle = " TM ";
		g.setFont(RSCProperties.getFont("rsc.main.font.titlelabelfont2"));
		// The trademark is measured in the smaller font first so it can be included in the
		// centering below.
		java.awt.FontMetrics fontMetricsTM = 
			getFontMetrics(g.getFont());
		int tmTitleWidth = fontMetricsTM.stringWidth(tmTitle);

		g.setFont(RSCProperties.getFont("rsc.main.font.titlelabelfont"));
		g.setColor(RSCProperties.getColor("rsc.color.banner.text"));
		FontMetrics fontMetrics = getFontMetrics(g.getFont());
		int sunTitleWidth =
			fontMetrics.stringWidth(RSCMessages.getMessage("Sun"));
		int titleWidth = fontMetrics.stringWidth(title);

		// The title is centered with the trademark included, e.g. width 800, title 300 and TM 20
		// give a start of 240.
		float middleTitle =
			((float) (getPreferredSize().width
									- titleWidth
									- tmTitleWidth) / 2);

		int startTitle = (int) middleTitle;

		g.drawString(
							RSCMessages.getMessage("Sun"),
							startTitle,
							42);

		g.setFont(RSCProperties.getFont("rsc.main.font.titlelabelfont2"));
		// A baseline of 31 instead of 42 raises the TM above the title text.
		g.drawString(
						tmTitle,
						startTitle + sunTitleWidth,
						31);

		// The title font is set again because the TM step changed it.
		g.setFont(RSCProperties.getFont("rsc.main.font.titlelabelfont"));
		g.drawString(
							RSCMessages.getMessage(" Remote System Control"),
							startTitle + sunTitleWidth + tmTitleWidth,
							42);

	} /* end paint() */

}
