/*
 * Sort keys, each carrying an integer code that getCode returns and fromCode maps back. Codes
 * outside 0 to 4 become DATE.
 */
package app.media.model;

public enum SortBy
{
  NAME(0),
  DATE(1),
  SIZE(2),
  TYPE(3),
  NUMERIC(4);
  
  public int code;
  
  SortBy(int paramInt1)
  {
    code = paramInt1;
  }
  
  public static SortBy fromCode(int paramInt)
  {
    switch (paramInt)
    {
    default: 
      return DATE;
    case 0: 
      return NAME;
    case 1: 
      return DATE;
    case 2: 
      return SIZE;
    case 3: 
      return TYPE;
    case 4: 
      return NUMERIC;
    }
  }
  
  public int getCode()
  {
    return code;
  }
}
