package com.valritor.sunnywords;

/**
 * Bitmap font read from a plain text descriptor, one entry per line ('#' starts a comment, code
 * points are hex, sizes are pixels):
 * <pre>
 * height H                                line height
 * page FILE                               glyph page image, relative to the descriptor's folder; pages count from 0
 * range FIRST LAST PAGE X Y W H ADVANCE COLUMNS
 *                                         glyph n of the range is the W x H cell at X+(n%COLUMNS)*W, Y+(n/COLUMNS)*H
 * box FIRST LAST PAGE X Y W H ADVANCE     the whole range draws the one cell at X, Y
 * </pre>
 * Characters outside every range are skipped.
 */
class c_BitmapFont implements c_Font{
	int m_height=0;
	String m_folder="";
	String[] m_pageFiles=new String[0];
	c_Image[] m_pages=new c_Image[0];
	/**
	 * Per range: first, last, page, x, y, w, h, advance, columns (0 for a box).
	 */
	int[][] m_ranges=new int[0][];
	int m_rangeCount=0;
	float m_kerningX=.0f;
	float m_kerningY=.0f;
	/**
	 * Returns null when the descriptor is missing. The pages are loaded at once (every caller passes
	 * false for t_dynamicLoad).
	 */
	public static c_BitmapFont m_Load(String t_path,boolean t_dynamicLoad){
		String t_text=bb_app.g_LoadString(t_path);
		// An empty file counts as missing.
		if(t_text.length()==0){
			return null;
		}
		// The folder keeps its trailing slash ("fonts/a.txt" gives "fonts/"); with no slash it is
		// "".
		c_BitmapFont t_font=new c_BitmapFont().m_BitmapFont_new(t_text,bb_std_lang.slice(t_path,0,t_path.lastIndexOf("/")+1));
		for(int t_i=0;t_i<bb_std_lang.length(t_font.m_pages);t_i=t_i+1){
			t_font.m_pages[t_i]=bb_graphics.g_LoadImage(t_font.m_folder+t_font.m_pageFiles[t_i],1,c_Image.m_DefaultFlags);
		}
		return t_font;
	}
	public final c_BitmapFont m_BitmapFont_new(String t_text,String t_folder){
		m_folder=t_folder;
		String[] t_lines=bb_std_lang.split(t_text,"\n");
		int t_pageCount=0;
		// Sized by the line count, which bounds both the number of pages and the number of ranges.
		m_pageFiles=new String[bb_std_lang.length(t_lines)];
		m_ranges=new int[bb_std_lang.length(t_lines)][];
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String[] t_fields=bb_std_lang.split(t_lines[t_i].trim()," ");
			// Lines whose first word is none of these, including '#' comments and blank lines, are
			// skipped.
			if(t_fields[0].compareTo("height")==0){
				// height is decimal, while range bounds are hex.
				m_height=Integer.parseInt(t_fields[1]);
			}else if(t_fields[0].compareTo("page")==0){
				m_pageFiles[t_pageCount]=t_fields[1];
				t_pageCount+=1;
			}else if(t_fields[0].compareTo("range")==0 || t_fields[0].compareTo("box")==0){
				int[] t_r=new int[9];
				t_r[0]=Integer.parseInt(t_fields[1],16);
				t_r[1]=Integer.parseInt(t_fields[2],16);
				// Fields 3 onward go into slots 2 onward. A box line has one field fewer, so slot
				// 8 (columns) stays 0.
				for(int t_j=2;t_j<bb_std_lang.length(t_fields)-1;t_j=t_j+1){
					t_r[t_j]=Integer.parseInt(t_fields[t_j+1]);
				}
				m_ranges[m_rangeCount]=t_r;
				m_rangeCount+=1;
			}
		}
		// Only the counted pages get image slots; m_pageFiles stays longer.
		m_pages=new c_Image[t_pageCount];
		return this;
	}
	public final void p_Kerning2(c_DrawingPoint t_kerning){
		m_kerningX=t_kerning.m_x;
		m_kerningY=t_kerning.m_y;
	}
	public final int p_GetFontHeight(){
		return m_height;
	}
	/**
	 * Index of the range holding the character, or -1.
	 */
	public final int p_rangeOf(int t_char){
		for(int t_i=0;t_i<m_rangeCount;t_i=t_i+1){
			// When ranges overlap, the first matching one wins.
			if(t_char>=m_ranges[t_i][0] && t_char<=m_ranges[t_i][1]){
				return t_i;
			}
		}
		return -1;
	}
	public final float p_charWidth(int t_char){
		int t_r=p_rangeOf(t_char);
		if(t_r<0){
			return .0f;
		}
		// Uses the advance, not the cell width, plus the horizontal kerning.
		return m_ranges[t_r][7]+m_kerningX;
	}
	public final float p_GetTxtWidth(String t_text){
		float t_w=.0f;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			// Widths are summed per UTF-16 unit; a character outside every range adds nothing.
			t_w+=p_charWidth((int)t_text.charAt(t_i));
		}
		return t_w;
	}
	/**
	 * Draws one line with its top-left at t_x, t_y in the current colour and matrix.
	 */
	public final void p_DrawText(String t_text,float t_x,float t_y){
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_char=(int)t_text.charAt(t_i);
			int t_ri=p_rangeOf(t_char);
			if(t_ri<0){
				continue;
			}
			int[] t_r=m_ranges[t_ri];
			int t_sx=t_r[3];
			int t_sy=t_r[4];
			// A column count of 0 marks a box: every character in it draws the same cell.
			if(t_r[8]>0){
				// Example: first 0x41, 16 columns and 10x12 cells. 'R' (0x52) is glyph 17, so
				// column 1, row 1, drawn at x+10, y+12.
				t_sx+=(t_char-t_r[0])%t_r[8]*t_r[5];
				t_sy+=(t_char-t_r[0])/t_r[8]*t_r[6];
			}
			c_Image t_page=m_pages[t_r[2]];
			// A page that failed to load is skipped, but the pen still advances.
			if(t_page!=null){
				bb_graphics.g_DrawImageRect(t_page,t_x,t_y,t_sx,t_sy,t_r[5],t_r[6],0);
			}
			// The same step as p_charWidth, so the drawn width matches p_GetTxtWidth.
			t_x+=t_r[7]+m_kerningX;
		}
	}
}
