package com.sun.rsc.internal.util;

import javax.swing.table.AbstractTableModel;

/**
 * A TableModel that holds arbitrary string data
 */
public class RSCCustomDataModel extends AbstractTableModel {


    /**
     * A 2d array of strings that are data displayed in the table.
     */
    public String[][] dataValues;


    /**
     * A 1d array of strings used as column names
     */
    public String[] columnNames;


    /**
     * number of rows in backing data
     */
    public int numberOfRows;


    /**
     * number of columns in backing data
     */
    public int numberOfColumns;


    /**
     * Constructs an RSCCustomDataModel.
     * @param rows the rows that will be used for the model
     * @param columns the columns that will be used for the model
     *
     **/
    public RSCCustomDataModel(int rows, int columns) {
        // 1st create and intialize member variable for data
        dataValues = new String[rows][columns];
        // Every cell starts as an empty string rather than null.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                dataValues[i][j] = new String("");
            }
        }
        // now create and initialize member variable for column headers
        columnNames = new String[columns];
        for (int i = 0; i < columns; i++) {
            columnNames[i] = new String("");
        }
        // The row count is fixed here and never changes. getColumnCount reads columnNames.length
        // rather than a field set by this constructor.
        this.numberOfRows = rows;
    }

    /**
     * Returns the value for the cell at <I>columnIndex</I> and
     * <I>rowIndex</I>.
     *
     * @param	rowIndex	the row whose value is to be queried
     * @param	columnIndex 	the column whose value is to be queried
     * @return	the value Object at the specified cell
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        // An index outside the sizes given at construction throws ArrayIndexOutOfBoundsException.
        return dataValues[rowIndex][columnIndex];
    }

    /**
     * Sets the value in the cell at <I>columnIndex</I> and
     * <I>rowIndex</I> to <I>aValue</I>.
     * <p>
     *
     * @param	aValue	 	the new value
     * @param	rowIndex 	the row whose value is to be changed
     * @param	columnIndex 	the column whose value is to be changed
     * @see #getValueAt
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // The cast means only Strings can be stored, and any other type throws ClassCastException.
        // The event lets listening tables redraw just this cell.
        dataValues[rowIndex][columnIndex] = (String)aValue;
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    /**
     * Sets one entry of the column names array.
     * @param columnName the column name
     * @param columnIndex the column whose name is to be set
     */

    public void setColumnName(String columnName, int columnIndex) {
        // Only the array is updated. No table model event is fired.
        columnNames[columnIndex] = columnName;
    }

    /**
     * Returns the name of the column at <I>columnIndex</I>.
     * @param columnIndex the column whose name is to be queried
     * @return the stored column name
     */
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }


    /**
     * Returns the number of columns in the model. A
     * <B>JTable</B> uses this method to determine how many columns it
     * should create and display by default.
     *
     * @return	the number of columns in the model
     */
    public int getColumnCount() {
        return columnNames.length;
    }

    /**
     * Returns the number of rows in the model. A
     * <B>JTable</B> uses this method to determine how many rows it
     * should create and display.  This method should be quick, as it
     * is call by <B>JTable</B> quite frequently.
     *
     * @return	the number of rows in the model
     */
    public int getRowCount() {
        return numberOfRows;
    }

}
