/*
 * Stand-in for the web browser that hosts HomePage as an applet: it does the browser's part
 * (code base and document base, here the working directory, and showDocument, here printed) and
 * shows the applet in the program's own main window. Run it from the repository root.
 */
package com.sun.rsc.internal.pages;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class AppletHost implements AppletStub, AppletContext {

	private final HomePage applet;
	private final URL base;

	AppletHost(HomePage applet) throws MalformedURLException {
		this.applet = applet;
		base = new File(System.getProperty("user.dir")).toURI().toURL();
	}

	public static void main(String[] args) throws Exception {
		HomePage applet = new HomePage();
		applet.setStub(new AppletHost(applet));
		new HomePageFrame(applet);
		// What a browser does once the page is loaded.
		applet.init();
		applet.start();
	}

	// AppletStub

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList((Applet) applet));
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " in " + target);
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
