/*
 * Supplies Metal look-and-feel colors from application properties. Each of the eight palette
 * getters looks up its rsc.color.swing.* key once, wraps a found color as a ColorUIResource, and
 * falls back to the DefaultMetalTheme color when the lookup yields null. The result is cached in
 * the matching field, so a property change after the first call is not seen by the same instance.
 * The fields are not synchronized, so two concurrent first calls may both do the lookup, and the
 * later write wins.
 */
package com.sun.rsc.internal.util;

import java.awt.Color;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class PropertyMetalTheme extends DefaultMetalTheme {
        /**
         * Null means not yet resolved; each field is filled in by its matching getter on first
         * use.
         */
        private ColorUIResource primary1 = null; 
        private ColorUIResource primary2 = null; 
        private ColorUIResource primary3 = null; 
        private ColorUIResource secondary1 = null; 
        private ColorUIResource secondary2 = null; 
        private ColorUIResource secondary3 = null; 
        private ColorUIResource white = null; 
        private ColorUIResource black = null;

        /**
         * Does no lookup; colors are resolved only when Metal first asks for each one.
         */
        public PropertyMetalTheme() {
        }


        protected ColorUIResource getPrimary1() {
                // The property lookup runs only while the field is still null, so repeated calls
                // by Metal return the same cached object.
                if (primary1 == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.primary1");
                        if (c == null) {
                                primary1 = super.getPrimary1();
                        } else {
                                // Wrapping the color as a ColorUIResource marks it as supplied by
                                // the look and feel, so Swing may replace it on a later
                                // look-and-feel update, unlike a color the application sets
                                // directly.
                                primary1 = new ColorUIResource(c);
                        }
                }
                return primary1;
        }


        /**
         * Same first-call lookup and fallback as getPrimary1, keyed on rsc.color.swing.primary2.
         */
        protected ColorUIResource getPrimary2() {
                if (primary2 == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.primary2");
                        if (c == null) {
                                primary2 = super.getPrimary2();
                        } else {
                                primary2 = new ColorUIResource(c);
                        }
                }
                return primary2;
        }


        /**
         * Same first-call lookup and fallback as getPrimary1, keyed on rsc.color.swing.primary3.
         */
        protected ColorUIResource getPrimary3() {
                if (primary3 == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.primary3");
                        if (c == null) {
                                primary3 = super.getPrimary3();
                        } else {
                                primary3 = new ColorUIResource(c);
                        }
                }
                return primary3;
        }


        /**
         * The secondary colors follow the same pattern as the primary ones, each with its own
         * rsc.color.swing key.
         */
        protected ColorUIResource getSecondary1() {
                if (secondary1 == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.secondary1");
                        if (c == null) {
                                secondary1 = super.getSecondary1();
                        } else {
                                secondary1 = new ColorUIResource(c);
                        }

                }
                return secondary1;
        }


        protected ColorUIResource getSecondary2() {
                if (secondary2 == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.secondary2");
                        if (c == null) {
                                secondary2 = super.getSecondary2();
                        } else {
                                secondary2 = new ColorUIResource(c);
                        }

                }
                return secondary2;
        }


        protected ColorUIResource getSecondary3() {
                if (secondary3 == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.secondary3");
                        if (c == null) {
                                secondary3 = super.getSecondary3();
                        } else {
                                secondary3 = new ColorUIResource(c);
                        }

                }
                return secondary3;
        }


        /**
         * White and black resolve the same way; if none of the eight keys yields a color, the
         * palette matches DefaultMetalTheme.
         */
        protected ColorUIResource getWhite() {
                if (white == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.white");
                        if (c == null) {
                                white = super.getWhite();
                        } else {
                                white = new ColorUIResource(c);
                        }

                }
                return white;
        }


        protected ColorUIResource getBlack() {
                if (black == null) {
                        Color c = RSCProperties.getColor("rsc.color.swing.black");
                        if (c == null) {
                                black = super.getBlack();
                        } else {
                                black = new ColorUIResource(c);
                        }

                }
                return black;
        }

}
