package com.bea.diagnostics.dashboard;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

//  Class:  SortableTable
/**
 *  This class implements a java JTable that allows the user to click
 any column header within the table to cause the table to be re-sorted.
 Clicking on a column that is currently sorting the table results in
 sorting order reversed.  Clicking on a different column causes the
 table to be sorted on that column.
 */
class SortableTable extends JTable
{
    private RequestInfoTableModel               m_model;
    
    private JTableHeader                        m_tableHeader;
    
    /**
     * Sorting starts on model column 0, ascending, but nothing is sorted until sort() is called.
     */
    private int                                 m_sortColumn = 0;
    private boolean                             m_ascending = true;
    
    private Icon                                m_upArrow;
    private Icon                                m_downArrow;
    
    
    /**
     * Registering with ToolTipManager lets cell tooltips show. The header listener turns the
     * clicked view column into a model column, so sorting still targets the right data after
     * columns are dragged. Clicking the same column again flips the order; clicking a new column
     * starts ascending.
     */
    SortableTable(String[] columnHeaders)
    {
        String                          baseDirectory = "com/bea/diagnostics/dashboard/";
        m_upArrow = UIUtils.readIcon(baseDirectory + "upArrow.gif");
        m_downArrow = UIUtils.readIcon(baseDirectory + "downArrow.gif");
        
        ToolTipManager.sharedInstance().registerComponent(this);
        
        m_model = new RequestInfoTableModel(columnHeaders);
        setModel(m_model);
        m_tableHeader = getTableHeader();
        m_tableHeader.addMouseListener(new MouseAdapter() 
        {
            public void mouseClicked(MouseEvent e) 
            {
                Point                   point = e.getPoint();
                int                     viewColumn = m_tableHeader.columnAtPoint(point);
                int                     logicalColumn = getLogicalColumnIndex(viewColumn);
                
                if (logicalColumn != m_sortColumn)
                    m_ascending = true;
                else
                    m_ascending = ! m_ascending;
                    
                m_sortColumn = logicalColumn;
                sort();
            }
        });
        m_tableHeader.setDefaultRenderer(new TableHeaderCellRenderer());
    }
    
    
    //  Method:  getLogicalColumnIndex
    /**
     *  Returns the "column index" of the column, from the standpoint of
     *  the table model.
     *  This is in contrast to the view column index value, which represents
     *  the current ordering of columns within the table view.
     */
    private int getLogicalColumnIndex(int viewColumn)
    {
        TableColumn     tableColumn = m_tableHeader.getColumnModel().getColumn(viewColumn);
        
        return tableColumn.getModelIndex();
    }
    
    
    //  Method:  sort
    /**
     *  Causes the table to be sorted according to the column and ascending
     *  variables.
     */
    void sort()
    {
        ColumnComparator                comparator = new ColumnComparator(m_sortColumn, m_ascending);
        
        m_model.sort(comparator);
        
        repaintComponent(m_tableHeader);
        repaintComponent(this);
    }
    
    
    //  Method:  repaintComponent
    /**
     *  Force a re-layout and re-draw of the component
     */
    private void repaintComponent(Component c)
    {
        c.invalidate();
        c.validate();
        c.repaint();
    }
    
    
    //  Method:  getSortColumn
    /**
     *  Returns the logical column that the table is being sorted according to.
     */
    int getSortColumn()
    {
        return m_sortColumn;
    }
    
    
    //  Method:  isAscending
    /**
     *  Indicates whether the table is being sorted in an ascending order
     *  or not.
     */
    boolean isAscending()
    {
        return m_ascending;
    }
    
    
    //  Method:  getSortIcon
    /**
     *  Returns the icon that should be used for table header
     *  that is currently driving the sorting of the table.
     *  This will be an up arrow image if the table is being sorted
     *  ascending, or a down arrow image if the table is being sorted
     *  descending.
     */
    Icon getSortIcon()
    {
        return m_ascending ? m_upArrow : m_downArrow;
    }
    
    
    //  Class:  ColumnComparator
    /**
     *  A class that is used to control how the data vectors of the
     *  table model are sorted for each row in the model.
     */
    class ColumnComparator implements Comparator 
    {
        private int                     m_column;
        private boolean                 m_ascending;
        
        ColumnComparator(int column, boolean ascending) 
        {
            m_column = column;
            m_ascending = ascending;
        }
    
        /**
         * Every cell in the sort column must be a non-null Comparable of a mutually comparable
         * type. Descending order swaps the operands instead of negating the result, which avoids
         * overflow when compareTo returns Integer.MIN_VALUE.
         */
        public int compare(Object o1, Object o2) 
        {
            Vector                  vector1 = (Vector) o1;
            Vector                  vector2 = (Vector) o2;
            Comparable              c1 = (Comparable) vector1.elementAt(m_column);
            Comparable              c2 = (Comparable) vector2.elementAt(m_column);
            
            if (m_ascending)
                return c1.compareTo(c2);
            else
                return c2.compareTo(c1);
        }
    }   // ColumnComparator
    

    
    
    //  Class:  TableHeaderCellRenderer
    /**
     *  A class that implements a JTable header Cell renderer, which is
     *  used to render the icon associated with the currently active
     *  sorting column.
     */
    class TableHeaderCellRenderer extends DefaultTableCellRenderer 
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) 
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            // The renderer component is reused for every header cell, so the background and icon
            // are set again on each call.
            setBackground(Color.LIGHT_GRAY);
            
            // The renderer receives a view index; it is converted to a model index before
            // comparing with the sort column.
            int                     modelColumn = getLogicalColumnIndex(column);
            SortableTable           sortTable = (SortableTable) table;
            
            if (sortTable.getSortColumn() == modelColumn) 
                setIcon(sortTable.getSortIcon());
                
            else
                setIcon(null);
                
            return this;
        }
    }   // TableHeaderCellRenderer
    

    
    class RequestInfoTableModel extends DefaultTableModel
    {
        RequestInfoTableModel(Object[] columnHeaders)
        {
            super(columnHeaders, 0);
        }
        
        
        /**
         * Arrays.sort on objects is stable, so rows with equal keys keep their previous relative
         * order.
         */
        void sort(ColumnComparator comparator)
        {
            Vector          dataVector = getDataVector();
            // getDataVector() is the model's live storage, so the rows are copied out before
            // setRowCount(0) empties it.
            Vector[]        vectors = (Vector[]) dataVector.toArray(new Vector[dataVector.size()]);
            
            Arrays.sort(vectors, comparator);
            
            setRowCount(0);
            for (int ii = 0; ii < vectors.length; ++ii)
            {               
                addRow(vectors[ii]);
            }
        }
    }   // RequestInfoTableModel()
}   // SortableTable
