/*
 * Builds a vertical, optionally scrollable sheet of labelled property controls and tracks their
 * edit state for a property panel. When Swing validates the sheet, validate() walks the component
 * tree and records each BoundPropertyControl once, in both a map and an ordered list. It also
 * subscribes this sheet as the control's monitor, with a BoundControlSpec as watcher data.
 * Controls then report through controlValueModified(), which updates that spec's flags and three
 * shared counters and sets the property panel's buttons from the counts. applyChanges(),
 * discardChanges() and resetDefaults() act on the registered specs, FocusPolicy uses the ordered
 * list for keyboard traversal, and the create...Property() helpers build one horizontal row per
 * control.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.border.EmptyBorder;

/**
 * Subclasses supply the edited object and its view, build their rows with the create...Property()
 * helpers, and may override validateSheet() to stop an apply before any control stores its value.
 */
public abstract class PropertySheet extends Box implements BoundControl.Monitor
{
    //  Class:  BoundControlSpec
    class BoundControlSpec
    {
        /**
         * The control whose state this spec mirrors; the same object is also the spec's key in
         * m_boundControls.
         */
        BoundPropertyControl                        control;
        /**
         * The flags record the last state the control reported and start as unmodified, valid and
         * default, which matches the counters all starting at zero.
         */
        boolean                                     isModified = false;
        boolean                                     isValid = true;
        boolean                                     isDefault = true;

        BoundControlSpec( BoundPropertyControl control )
        {
            this.control = control;
        }
    }

    
    /**
     *  This HashMap maps each BoundPropertyControl to a BoundControlSpec
     *  object, which describes the state of the bound control, as received
     *  by the controlValueModified() method.
     */
    private HashMap                                 m_boundControls = new HashMap();

    
    /**
     * Bound controls in the order register() found them, which is a depth-first walk of the
     * component tree; FocusPolicy traverses in this order.
     */
    ArrayList                                       m_orderedComponents = new ArrayList();
    

    /**
     * The chart panel receives status messages and toolbar updates, and the property panel has its
     * buttons enabled from the counters.
     */
    ChartPanel                                      m_chartPanel;
    PropertyPanel                                   m_propPanel;
    
    protected static final Font                     TITLE_FONT = Font.decode("Helvetica-BOLD-14");
    /**
     * A throwaway text field is created at class load so that TEXT_FONT matches the
     * look-and-feel's text field font.
     */
    protected static final Font                     TEXT_FONT = new JTextField().getFont();
    protected static final Font                     ITALIC_TEXT_FONT = TEXT_FONT.deriveFont(Font.ITALIC);
    
    protected static final int                      HORZ_SEP = 10;
    protected static final int                      VERT_SEP = 10;

    /**
     * Row height used for every bound control; sliders derive their taller height from it.
     */
    private static final int                       VERT_CNTRL_SZ = 22;
    
    
    /**
     * Each counter equals the number of specs whose matching flag is modified, not valid or not
     * default, respectively; controlValueModified() changes a counter only when a flag flips.
     */
    int                                             m_modifiedCount = 0;
    int                                             m_invalidCount = 0;
    int                                             m_undefaultedCount = 0;

    boolean                                         m_isActive = false;
    
    JScrollPane                                     m_pane;


    boolean                                         isActive() { return m_isActive; }
    
    /**
     * Returns the scroll pane wrapping this sheet, or null when the sheet was built without one.
     */
    JComponent                                      getContainer() { return m_pane; }


    protected abstract View                         getView();
    public abstract String                          getDisplayName();
    
    
    protected abstract Object                       getObject();
    protected abstract void                         setObject( Selectable item );
    
    protected void                                  setActive( boolean b ) { m_isActive = b; }
    
    protected boolean                               validateSheet() { return true; }
    /**
     * Returns false and shows the apply error status, without touching any control, when
     * validateSheet() rejects the sheet. Otherwise each modified control stores its value and then
     * reloads it, so the control shows what was actually stored. Map iteration order is not layout
     * order. The result depends only on validateSheet(); a failed store is reported through
     * setInvalid() and the save error status, and the loop continues with the remaining controls.
     */
    protected boolean                               applyChanges()  
    {
        if (validateSheet())
        {
            Iterator                                iterator = m_boundControls.values().iterator();
            
            while (iterator.hasNext())
            {
                BoundControlSpec                    entry = (BoundControlSpec) iterator.next();
                
                if (entry.isModified)
                {
                    try
                    {
                        entry.control.storeControlValue();
                        entry.control.reloadControlValue();
                    }
                    catch (Exception e)
                    {
                        entry.control.setInvalid();
                        m_chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getPropertyPanelSaveErrorText(), true);
                    }
                }
            }
            m_chartPanel.updateToolbarButtons();

            // The edited object is repainted only when it is itself an AWT component, so the
            // stored values show on screen at once.
            if (getObject() instanceof Component)
                ((Component)getObject()).repaint();

            return true;
        }
        else
        {
            m_chartPanel.setStatus(TextUtil.getDashboardTextFormatter().getPropertyPanelApplyErrorText());
            return false;
        }
    }

    /**
     * Reloads only controls flagged as modified, returning each to its stored value; unmodified
     * controls are left untouched.
     */
    protected void                                 discardChanges() 
    { 
        Iterator                                    iterator = m_boundControls.values().iterator();
        
        while (iterator.hasNext())
        {
            BoundControlSpec                        entry = (BoundControlSpec) iterator.next();

            if (entry.isModified)
                entry.control.reloadControlValue();
        }
    }
    /**
     * Every registered control reloads its default value, whether or not it was modified.
     */
    protected void                                 resetDefaults()     
    {
        Iterator                                    iterator = m_boundControls.values().iterator();
        
        while (iterator.hasNext())
        {
            BoundControlSpec                        entry = (BoundControlSpec) iterator.next();

            entry.control.reloadDefaultValue();
        }
    }
    
    
    /**
     * super.validate() runs first so the component tree is laid out before it is searched. Swing
     * may validate many times, and register() skips controls it has already seen.
     */
    public void validate()
    {
        Log.debug("Discovering bound controls for " + getDisplayName());
        super.validate();
        
        register(this);
    }

    
    /**
     * A BoundPropertyControl ends the descent, so components nested inside one are never searched.
     * Any other Container is searched child by child. The containsKey check keeps a control from
     * being listed twice or getting a second monitor.
     */
    void register(Component currentComponent)
    {
        Log.debug("    Control: " + currentComponent.getClass().getName());
        
        if (currentComponent instanceof BoundPropertyControl)
        {
            if (! m_boundControls.containsKey(currentComponent))
            {
                int                                             num_cntrls = 0;
                Log.debug("    Bound Control: " + currentComponent.getClass().getName());
                BoundPropertyControl                            boundControl = (BoundPropertyControl) currentComponent;
                BoundControlSpec                                entry = new BoundControlSpec(boundControl);
                
                m_orderedComponents.add(boundControl);
                num_cntrls = num_cntrls + 1;
                
                m_boundControls.put(boundControl, entry);

                // The spec is passed back to controlValueModified() as watcherData, which is how a
                // report is matched to its spec without a map lookup.
                boundControl.addMonitor(this, entry);
            }
        }
        else if (currentComponent instanceof Container)
        {
            Component[]                             components = ((Container)currentComponent).getComponents();
            
            for (int ii=0; ii<components.length; ++ii)
                register(components[ii]);
        }
    }
    
    
    /**
     * watcherData must be the BoundControlSpec given to addMonitor(). A repeated report of the
     * same state changes nothing: for example, two reports of modified=true raise m_modifiedCount
     * from 0 to 1 only once. Note that a DEFAULT value of true lowers m_undefaultedCount when the
     * control was previously non-default.
     */
    public void controlValueModified( boolean modified, boolean invalid, boolean DEFAULT, Object watcherData )
    {
        BoundControlSpec                            boundControl = (BoundControlSpec) watcherData;
        BoundPropertyControl                        control = boundControl.control;
        
        if (modified)
        {
            if (! boundControl.isModified)
            {
                m_modifiedCount = m_modifiedCount + 1;
                boundControl.isModified = true;
            }
        }
        else
        {
            if (boundControl.isModified)
            {
                m_modifiedCount = m_modifiedCount - 1;
                boundControl.isModified = false;
            }
        }

        if (invalid)
        {
            if (boundControl.isValid)
            {
                m_invalidCount = m_invalidCount + 1;
                boundControl.isValid = false;
            }
        }
        else
        {
            if (! boundControl.isValid)
            {
                m_invalidCount = m_invalidCount - 1;
                boundControl.isValid = true;
            }
        }

        if (DEFAULT)
        {
            if (! boundControl.isDefault)
            {
                m_undefaultedCount = m_undefaultedCount - 1;
                boundControl.isDefault = true;
            }
        }
        else
        {
            if (boundControl.isDefault)
            {
                m_undefaultedCount = m_undefaultedCount + 1;
                boundControl.isDefault = false;
            }
        }

        // reset is 1 while any control differs from its default. With no modified controls the
        // call passes 0, 0 and false; otherwise it passes 1 and then 1 or 0 depending on whether
        // any control is invalid.
        int                                         reset = m_undefaultedCount > 0 ? 1 : 0;
        boolean                                     apply = m_modifiedCount > 0;
        
        if (apply)
        {
            m_propPanel.enableButtons(reset, 1, -1, apply);
            if (m_invalidCount == 0)
                m_propPanel.enableButtons(reset, 1, 1, apply);
            else
                m_propPanel.enableButtons(reset, 1, 0, apply);
        }
        else
            m_propPanel.enableButtons(reset, 0, 0, apply);
    }

    
    
    
    PropertySheet( ChartPanel chartPanel, PropertyPanel propPanel )
    {
        this(chartPanel, propPanel, true);
    }
    
    /**
     * The sheet stacks its rows top to bottom. With USE_SCROLL_PANE it wraps itself in a
     * borderless JScrollPane, which callers should add in place of the sheet; without it m_pane
     * stays null.
     */
    PropertySheet( ChartPanel chartPanel, PropertyPanel propPanel, boolean USE_SCROLL_PANE )
    {
        super(BoxLayout.Y_AXIS);
        m_chartPanel = chartPanel;
        m_propPanel = propPanel;
        
        
        setBorder( new EmptyBorder( new Insets( 0,0,0,0 ) ) );
        
        if (USE_SCROLL_PANE)
        {
            m_pane = new JScrollPane(this);
            m_pane.setBorder( new EmptyBorder( new Insets( 0,0,0,0 ) ) );
        }
    }
    
    
    protected Box createBoundLabelProperty( String labelText,
                                            WLDFBoundLabel boundLabel,
                                            String hint, 
                                            int width )
    {
        return createBoundLabelProperty(labelText, boundLabel, hint, width, 0);
    }
    
    
    /**
     * xAdjust is a fixed left margin in pixels, applied only when positive; the label width comes
     * from the given width and the fixed control height.
     */
    protected Box createBoundLabelProperty( String labelText,
                                            WLDFBoundLabel boundLabel,
                                            String hint, 
                                            int width, 
                                            int xAdjust )
    {
        Box                                         item = createItem(labelText, boundLabel, hint, xAdjust);
        boundLabel.setPreferredSize( new Dimension( width, VERT_CNTRL_SZ ) );
        
        return item;
    }
    
    
    protected Box createBoundTextFieldProperty( String labelText,
                                                WLDFBoundTextField textField,
                                                String hint, 
                                                Validator v,
                                                int width )
    {
        return createBoundTextFieldProperty(labelText, textField, hint, v, width, 0);
    }
    
    
    /**
     * A null Validator leaves the field without an added validator.
     */
    protected Box createBoundTextFieldProperty( String labelText,
                                                WLDFBoundTextField textField,
                                                String hint, 
                                                Validator v,
                                                int width, 
                                                int xAdjust )
    {
        Box                                         item = createItem(labelText, textField, hint, xAdjust);
        textField.setPreferredSize( new Dimension( width, VERT_CNTRL_SZ ) );
        
        if (v != null)
            textField.addValidator(v);
        
        return item;
    }
    
    
    protected Box createBoundComboBoxProperty( String labelText,
                                               WLDFBoundComboBox comboBox,
                                               String hint, 
                                               int width )
    {
        return createBoundComboBoxProperty(labelText, comboBox, hint, width, 0);
    }
    
    
    protected Box createBoundComboBoxProperty( String labelText,
                                               WLDFBoundComboBox comboBox,
                                               String hint, 
                                               int width, 
                                               int xAdjust )
    {
        Box                                         item = createItem(labelText, comboBox, hint, xAdjust);
        comboBox.setPreferredSize( new Dimension( width, VERT_CNTRL_SZ ) );
        
        return item;
    }
    
    
    protected Box createBoundSliderProperty( String labelText,
                                             WLDFSlider slider,
                                             String hint, 
                                             int width )
    {
        return createBoundSliderProperty(labelText, slider, hint, width, 0, 0);
    }
    
    
    /**
     * xAdjust2 widens the gap between label and slider beyond HORZ_SEP. The height is 22 + 8 = 30
     * under the Windows look and feel and 22 × 2 + 6 = 50 otherwise.
     */
    protected Box createBoundSliderProperty( String labelText,
                                             WLDFSlider slider,
                                             String hint, 
                                             int width, 
                                             int xAdjust,
                                             int xAdjust2 )
    {
        Box                                         item = createItem(labelText, slider, hint, xAdjust, xAdjust2);
        int                                         height = m_chartPanel.isWindowsLAF() ? VERT_CNTRL_SZ + 8 : VERT_CNTRL_SZ * 2 + 6;
        slider.setPreferredSize( new Dimension( width, height ) );
        
        return item;
    }
    
    
    /**
     * Check boxes get no separate label and no preferred size; the row carries only the control.
     */
    protected Box createBoundCheckBoxProperty( WLDFBoundCheckBox checkBox,
                                               String hint )
    {
        return createItem(null, checkBox, hint, 0);
    }
    
    

    /**
     * Label-less row with the given left margin.
     */
    private Box createItem( JComponent control,
                            String hint, 
                            int xAdjust )
    {
        return createItem(null, control, hint, xAdjust);
    }

    
    private Box createItem( String labelText,
                            JComponent control,
                            String hint, 
                            int xAdjust )
    {
        return createItem(labelText, control, hint, 0, xAdjust);
    }

    
    /**
     * Row layout: [xAdjust margin if positive], glue, [label, gap of HORZ_SEP+xAdjust2], control,
     * 28-pixel vertical strut, glue. The two glues split spare width and so centre the content,
     * and the strut keeps the row at least 28 pixels high. For example, xAdjust 5 with a label and
     * xAdjust2 3 gives a 5-pixel margin and a 13-pixel label gap. The hint becomes the tooltip of
     * the row, the label and the control.
     */
    private Box createItem( String labelText,
                            JComponent control,
                            String hint, 
                            int xAdjust,
                            int xAdjust2)
    {
        Box                                         item = Box.createHorizontalBox();
        
        item.setToolTipText(hint);
        
        if (xAdjust > 0)
            item.add( Box.createRigidArea( new Dimension( xAdjust, 0 ) ) );
        
        item.add( Box.createHorizontalGlue() );
        
        if (labelText != null)
        {
            WLDFLabel                        label = new WLDFLabel( labelText, m_chartPanel );
            
            label.setToolTipText(hint);
            item.add( label );
            item.add( Box.createRigidArea( new Dimension( HORZ_SEP+xAdjust2, 0 ) ) );
        }
    
        item.add( control );
        control.setToolTipText(hint);

        item.add( Box.createVerticalStrut( 28 ) );
        
        item.add( Box.createHorizontalGlue() );
        
        
        return item;
    }


    static Font                                     getTitleFont()  { return TITLE_FONT; }
    final ChartPanel                                getChartPanel() { return m_chartPanel; }


    protected Component                             spacer()        { return spacer(VERT_SEP); }
    /**
     * Returns a 1-pixel-wide rigid area, used as vertical spacing between rows in this Y-axis box.
     */
    protected Component                             spacer(int height)  
    { 
        return createRigidArea( new Dimension( 1, height ) );
    }
    

    /**
     * Left-pads the decimal text of value with zeros up to size characters, for example
     * makeDigit(7, 3) gives "007". A value already as long as size or longer, such as 1234 with
     * size 3, is returned unchanged.
     */
    protected String makeDigit(int value, int size)
    {
        String                                  smallValue = "" + value;
        int                                     amountToSize = size - smallValue.length();
        
        while (amountToSize > 0)
        {
            smallValue = "0" + smallValue;
            amountToSize = amountToSize - 1;
        }
        
        return smallValue;
    }
    
    
    
    
    /**
     *  Class:  FocusPolicy
     * 
     *  This class implements a FocusPolicy, which is used to define 
     *  the focus traversal order of the bound controls in the PropertySheet.
     *  Disabled controls are skipped, and null is returned when traversal
     *  passes either end of the ordered list.
     */
    class FocusPolicy extends LayoutFocusTraversalPolicy
    {
        /**
         * Captured once when the policy is built. When the parent is the sheet itself this is the
         * sheet's own list, so later registrations show up; for any other parent it is a filtered
         * copy.
         */
        ArrayList                                       m_orderedComponents;
        
        
        FocusPolicy(Container parent)
        {
            m_orderedComponents = getOrderedComponents(parent);
        }
        
        /**
         * Expects at least one ordered component. A disabled first entry hands off to
         * getComponentAfter(), which can return null if every later entry is disabled too.
         */
        public Component getFirstComponent(Container focusCycle) 
        {
            Component                                   result = (Component) m_orderedComponents.get(0);
            
            if (result.isEnabled())
                return result;
            else
                return getComponentAfter(focusCycle, result);
        }
        
        public Component getLastComponent(Container focusCycle) 
        {
            Component                                   result = (Component) m_orderedComponents.get( m_orderedComponents.size() - 1 );
            
            if (result.isEnabled())
                return result;
            else
                return getComponentBefore(focusCycle, result);
        }

        public Component getDefaultComponent(Container focusCycle) 
        {
            return getFirstComponent(focusCycle);
        }

        /**
         * Recurses past disabled entries, so in [a, b(disabled), c] the component after a is c. It
         * returns null for the last entry or for a component that is not in the list.
         */
        public Component getComponentAfter(Container focusCycle, Component control) 
        {
            int                                         index = m_orderedComponents.indexOf(control);
            
            if ((index < 0) || (index == m_orderedComponents.size() - 1))
                return null;        // indicates wrap-around has occurred
            else
            {
                Component                               result = (Component) m_orderedComponents.get(index + 1);
                
                if (result.isEnabled())
                    return result;
                else
                    return getComponentAfter(focusCycle, result);
            }
        }
        
        /**
         * Mirror of getComponentAfter(): it skips disabled entries backwards and returns null at
         * the first entry or for an unknown component.
         */
        public Component getComponentBefore(Container focusCycle, Component control)
        {
            int                                         index =  m_orderedComponents.indexOf(control);

            if (index <= 0)
                return null;        // indicates wrap-around has occurred
            else
            {
                Component                               result = (Component) m_orderedComponents.get(index - 1);
                
                if (result.isEnabled())
                    return result;
                else
                    return getComponentBefore(focusCycle, result);
            }
        }
    }
    
    
    
    /**
     * Walks up the parent chain from the component; a container counts as containing itself.
     */
    private boolean isContainedIn(Container container, Component possibleDescendent)
    {
        if (possibleDescendent == null)
            return false;
        else if (container == possibleDescendent)
            return true;
        else
            return isContainedIn(container, possibleDescendent.getParent());
    }
    
    
    
    /**
     * For another container, the result keeps the sheet's order but includes only components
     * inside that container, and it leaves out WLDFBoundLabel controls so read-only labels receive
     * no focus.
     */
    ArrayList                 getOrderedComponents(Container parent)
    {
        if (parent == this)
            return m_orderedComponents;
        else
        {
            ArrayList                               result = new ArrayList();
            Iterator                                iterator = m_orderedComponents.iterator();
            
            while (iterator.hasNext())
            {
                Component                           c = (Component) iterator.next();
                
                if (! (c instanceof WLDFBoundLabel))
                    if (isContainedIn(parent, c))
                        result.add(c);
            }
            
            return result;
        }
    }
}   // PropertySheet
