package com.ibm.emtools.vo.calendar;

import com.ibm.emtools.vo.VDefinition;

/**
Represents a vCalendar to-do (VTODO) component.
<P>
A task is something to be undertaken within a specified timeframe.
<P>
@see    com.ibm.emtools.vo.calendar.VCalendarComponent
*/
public class VTodo extends VCalendarComponent
       implements VDefinition
{
  /**
  Constructs a VTodo object.
  <PRE>
  VTodo todo = new VTodo();
  </PRE>
  */
  public VTodo()
  { super("VTODO");
  }

  /** 
  Sets the default parser.
  */
  protected void setDefaultParser()
  { setParser(new VEventTodoParser(this));
  }

  /** 
  Sets the specified parser type.
  <P>
  @param  ptype the parser type constant.
  */
  protected void setParser(String ptype)
  { if ( "PARSER_1_0".equals(ptype) )
       setDefaultParser();
    else
       setDefaultParser();
  }
}
