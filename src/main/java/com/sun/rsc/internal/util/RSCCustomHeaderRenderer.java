package com.sun.rsc.internal.util;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the column headers of the Environmental Status tables. The header text is left
 * aligned, like the cells that RSCEnvStatTableRenderer draws below it, and takes the colours and
 * font of the table's header with the look and feel's header cell border.
 */
public class RSCCustomHeaderRenderer
  extends JLabel
  implements TableCellRenderer
{

  public RSCCustomHeaderRenderer() {
    setHorizontalAlignment(SwingConstants.LEFT);
    setOpaque(true);
  }

  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row, int column)
  {
    if (table != null) {
      JTableHeader header = table.getTableHeader();
      if (header != null) {
        setForeground(header.getForeground());
        setBackground(header.getBackground());
        setFont(header.getFont());
      }
    }
    setText(value == null ? "" : value.toString());
    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    return this;
  }
}
