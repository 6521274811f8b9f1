/*
 * Draws each cell of a status table as this one reused label: column 1 gets a status icon chosen
 * by matching its text against localized messages, while other columns show plain text. Each call
 * resets text, icon, font, color and border because the same label serves every cell.
 */
package com.sun.rsc.internal.util;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Class for rendering the Environmental Status table.
 *
 * <p>This class is a cell renderer for the hwinfo table
 * that shows the status of the server.
 *
 */
public class RSCEnvStatTableRenderer
  extends JLabel 
  implements TableCellRenderer
{

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row, int column)
  {
    // The value must be a String, and for column 1 it must be non-null since equals is called on
    // it.
    String text = (String) value;
    if (column == 1) {
      setText(text);
      if (text.equals(RSCMessages.getMessage("OK"))) {
        setIcon(RSCImages.ok);
      }
      else if (text.equals(RSCMessages.getMessage("Failure"))) {
        setIcon(RSCImages.failure);
      }
      else if (text.equals(RSCMessages.getMessage("Warning")) ||
               text.equals(RSCMessages.getMessage("Fault")) ||
               text.equals(RSCMessages.getMessage("No AC Power"))) {
        // Three different statuses, such as "No AC Power", share the warning icon.
        setIcon(RSCImages.warning);
      }
      else {
        setIcon(RSCImages.empty);
      }
    }
    else {
      setText(text);
      // Clearing the icon stops an icon set for a column 1 cell from carrying over to the next
      // cell drawn.
      setIcon(null);
      if (column > 1) {
        setHorizontalAlignment(SwingConstants.LEFT);
      }
      else {
        setHorizontalAlignment(SwingConstants.LEFT);
      }
    }
    setFont(new Font("Dialog", Font.PLAIN, 12));
    setForeground(RSCProperties.getColor("rsc.color.black"));
    setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
    return this;
  }
}
