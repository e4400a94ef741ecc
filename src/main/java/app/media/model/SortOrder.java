/*
 * Sort direction with integer codes. fromCode returns ASCENDING only for 0, and every other code,
 * such as 7 or -1, gives DESCENDING.
 */
package app.media.model;

public enum SortOrder
{
  ASCENDING(0),
  DESCENDING(1);
  
  public int code;
  
  SortOrder(int paramInt1)
  {
    code = paramInt1;
  }
  
  public static SortOrder fromCode(int paramInt)
  {
    switch (paramInt)
    {
    case 0: 
      return ASCENDING;
    default: 
      return DESCENDING;
    }
  }
  
  public int getCode()
  {
    return code;
  }
}
