package com.bea.diagnostics.dashboard;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A text field followed by one button per ActionDescriptor, laid out in a row. Pressing Enter in
 * the field fires the listeners of button 0, but only while the value is valid.
 */
class WLDFTextActionControl
    extends Box
    implements
        ValidationSource,
        SimpleChangeMonitor
        , CompoundControl
{ 

    ChartPanel getChartPanel() {
        return chartPanel;
    }
    

    void setColumns(int columns) {
        textField.setColumns(columns);
    }


    private ChartPanel chartPanel;

    private WLDFBoundTextField textField;
    private ArrayList validators = new ArrayList();
    private WLDFButton [] buttons;
    private ArrayList [] buttonListeners;


    /**
     * Registers on button 0's list, which Enter in the text field also fires. This needs at least
     * one descriptor. Lists are created on first use.
     */
    void addActionListener(ActionListener listener) {
        if (buttonListeners[0] == null) {
            buttonListeners[0] = new ArrayList();
        }
        buttonListeners[0].add(listener);
    }

    /**
     * The index must be within 0 to descriptors.length - 1; each list belongs to the button with
     * the same index.
     */
    void addActionListener(ActionListener listener, int index) {
        if (buttonListeners[index] == null) {
            buttonListeners[index] = new ArrayList();
        }
        buttonListeners[index].add(listener);
    }

    
    /**
     * Enables every button whatever the buttons' earlier state.
     */
    void setValid()
    {
        textField.setValid();
        for (int index = 0; index < buttons.length; ++index) {
            buttons[index].setEnabled(true);
        }
    }



    
    /**
     * enables or disables the text field and all buttons
     * @param val state to set the buttons/text field in
     */
    public void setEnabled(boolean val) {
        setEnabledX(val, null);
    }

    
    /**
     * enables or disables the text field and all buttons
     * @param val state to set the buttons/text field in
     */
    public void setEnabled(boolean val, String validateString) {
        setEnabledX(val, validateString);
    }

    /**
     * The text field and every button get the same state.
     */
    private void setEnabledX(boolean val, String validateString) {
        textField.setEnabled(val, validateString);

        for (int i=0; i<buttons.length; i++)
            buttons[i].setEnabled(val);
    }





    
    
    /** 
     * enables or disables a corresponding button
     * does not change state of other buttons 
     * @param val state to set the button in
     * @param index index to get the button from (button = buttons[index])
     * if index is 0 or less enables or disables all buttons
     */
    public void setEnabled(boolean val, int index) {
        setEnabled(val, index, null);
    }


    /** 
     * enables or disables a corresponding button
     * does not change state of other buttons 
     * @param val state to set the button in
     * @param index index to get the button from (button = buttons[index])
     * if index is 0 or less enables or disables all buttons
     * @param validateString message passed on to the button(s)
     */
    public void setEnabled(boolean val, int index, String validateString) {
        // Index 0 falls into the all-buttons branch, so button 0 cannot be set on its own here.
        if (index > 0) {
            buttons[index].setEnabled(val, validateString);
        }
        else {
            for (int i=0; i<buttons.length; i++)
                buttons[i].setEnabled(val, validateString);
        }
         
    }


    
    /**
     * Reports the text field's state only; buttons can be set differently through the index
     * overloads.
     */
    public boolean isEnabled() {
        return textField.isEnabled();
    }

    

    /**
     * Every button is disabled with the message as its reason, and the message is also sent to the
     * panel status.
     */
    void setInvalid(String msg) {
        textField.setInvalid(msg);
        for (int i=0; i<buttons.length; i++)
            buttons[i].setEnabled(false, msg);
        chartPanel.setStatus(msg, true);
      
    }

    String getText() {
        return textField.getText();
    }


    
    /**
     * Runs on text field edits through the monitor registered in the constructor. Buttons follow
     * the current validity, while the field's own state is left alone.
     */
    public void controlValueModified(Object source) {
        String invalidMsg = isValueValid();

        if (invalidMsg == null) {
            for (int i=0; i<buttons.length; i++) 
                buttons[i].setEnabled(true);
            
        }
        else {
            for (int i=0; i<buttons.length; i++)
                buttons[i].setEnabled(false, invalidMsg);            
        }
    }


    /**
     * Sets the text field's value.
     */ 

    public void setText(String val) {
        textField.setText(val);
    }
        



    /**
     * Layout: a 15 px strut, then an inner box (glue, text field, gray separator, buttons with 1
     * px gaps), then a 15 px strut.
     */
    WLDFTextActionControl(ChartPanel chartPanel,
                                   String tip,
                                   ActionDescriptor [] discriptors,
                                   String initText,
                                   Validator validator) {
        super(BoxLayout.X_AXIS);

        this.chartPanel = chartPanel;
         
        add(Box.createHorizontalStrut(15));

        Box inner = Box.createHorizontalBox();
        inner.add(Box.createHorizontalGlue());
        textField = new WLDFBoundTextField(chartPanel);
        if (tip != null)
          textField.setToolTipText(tip);

        if (validator != null) {
            textField.addValidator(validator);
        }
        
        // buttons and buttonListeners are assigned further down. This listener reads them only
        // when an action fires, after construction.
        textField.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    String invalidMsg = isValueValid();
                    if (invalidMsg != null) return;

                    // The event is re-sourced to button 0, unlike a button click, which re-sources
                    // to this control.
                    ActionEvent event = null;
                    WLDFButton button = buttons[0];
                    if (buttonListeners[0] == null) return;
                    Iterator iter = buttonListeners[0].iterator();
                    while (iter.hasNext()) {
                        // The event is created once and shared by all listeners; with no listeners
                        // none is made.
                        if (event == null) {
                            event = new ActionEvent(button, e.getID(), e.getActionCommand(), e.getModifiers());
                        }
                        ActionListener listener = (ActionListener)iter.next();
                        listener.actionPerformed(event);
                    }
                }
            } 
        );

        textField.setColumns(30);
        // Makes edits reach controlValueModified so the buttons track validity.
        textField.addMonitor(this, null);
        if (initText != null) textField.setText(initText);
        inner.add(textField);
        inner.add(makeStrut());
        buttons = new WLDFButton[discriptors.length];
        // One lazily filled listener list per button, at the same index as buttons.
        buttonListeners = new ArrayList[discriptors.length];
        for (int i=0; i<discriptors.length; i++) {
            ActionDescriptor d = discriptors[i];
            buttons[i] = new WLDFButton(d.label, chartPanel);
            if (d.toolTip != null) buttons[i].setToolTipText(d.toolTip);
            
            // The captured index routes a click only to that button's own listener list.
            buttons[i].addActionListener(new ButtonListener(i));
            inner.add(buttons[i]);

            // A 1 px gap between buttons, with none after the last one.
            if (i < discriptors.length-1) {
                inner.add(Box.createRigidArea(new Dimension(1, 0)));
            }
        }

        add(inner);

        add(Box.createHorizontalStrut(15));
    }

   
    /**
     * A gray panel at most 7x3, used as a visual separator between the text field and the buttons.
     */
    private Component makeStrut()
    {
        JPanel strut = new JPanel();
        strut.setMaximumSize(new Dimension(7,3));
        strut.setBackground(Color.GRAY);
        strut.setVisible(true);
        return strut;
    }


    class ButtonListener implements ActionListener {
        int index;
        ButtonListener(int index) {
            this.index = index;
        }

        public void actionPerformed(ActionEvent e) {
            handleAction(e, buttonListeners[index]);
        }
    }

    /**
     * With the constructor's layout, the grandparent is this control: button, then the inner box,
     * then this control. The event is built once and shared, and only if a listener exists.
     */
    private void handleAction(ActionEvent e, ArrayList listeners) {
        if (listeners == null) return;
        ActionEvent event = null;
        Iterator iter = listeners.iterator();
        while (iter.hasNext()) {
            if (event == null) {
                Component src = (Component)e.getSource();
                // the event is re-sourced to the button's grandparent container
                event = new ActionEvent(src.getParent().getParent(), e.getID(), e.getActionCommand(), e.getModifiers());
            }
            ActionListener listener = (ActionListener)iter.next();
            listener.actionPerformed(event);
        }
    } 

    
    //////////////////////////////////////////////////////////////////////////
    // ValidationSource implementation
    //////////////////////////////////////////////////////////////////////////


    public String isValueValid() {
        // Validity comes from the text field, which holds the validator given to the constructor
        // and those added to this control.
        return textField.isValueValid();
    }

    
    public void addValidator(Validator validator) {
        textField.addValidator(validator);
    }


    public void removeValidator(Validator validator) {
        textField.removeValidator(validator);
    }


    /**
     * Returns newValidator, not the removed one.
     */
    public Validator replaceValidator(Validator currValidator, Validator newValidator) {
        removeValidator(currValidator);
        addValidator(newValidator);

        return newValidator;
    }


    public void validateNow() {
        if (textField != null) {
            textField.validateNow();
        }
    }



    /**
     * Returns the buttons array itself; the text field is not included.
     */
    public Component[] getActiveComponents()
    {
        return buttons;
    }
}
