package app.sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.engine.handler.Handler;

class ConvexSolver {

  /**
   * Starts at -Double.MAX_VALUE, since Double.MIN_VALUE is positive; any finite value compared
   * against it replaces it.
   */
  private double maxValue = -Double.MAX_VALUE;
  private double minValue = Double.MAX_VALUE;
  private double best;
  
  private Handler handler;
  
  private double scale = 10; 
  private Map index = new HashMap();
  private List order = new ArrayList();
  private Map counts = new HashMap();
  private Set seen = new HashSet();
  
  private Map cache;

  private List items;


}
