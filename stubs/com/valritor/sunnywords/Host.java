// Stands in for the phone host: runs the app's create/update/render/suspend/resume, turns mouse into touch 0
// and Escape into the back key, shows the frame in a window (or runs headless); tests drive it with its own clock.
package com.valritor.sunnywords;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class Host{
	final BufferedImage m_screen;
	c_App m_app;
	long m_frames;
	long m_advancedMs;
	boolean m_suspended;
	/** Input applied before the next update, and before the one after it. */
	ArrayList<Runnable> m_next=new ArrayList<>();
	ArrayList<Runnable> m_after=new ArrayList<>();

	/** A fresh process start: the stand-ins' static state is reset, and no reply of an earlier start is handed on. */
	public Host(int width,int height){
		m_screen=new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
		bb_app.m_reset(width,height);
		bb_input.m_reset();
		bb_graphics.m_reset();
		bb_asyncevent.m_reset();
	}
	void m_create(){
		bb_.bbInit();
		bb_.bbMain();
		m_app=bb_app.g__app;
		m_app.p_OnCreate();
	}
	public void start(){
		m_create();
		step(1);
	}
	/** Each frame advances the host clock 1000/60 ms (60 frames = 1000 ms). */
	public void step(int frames){
		for(int t_i=0;t_i<frames;t_i=t_i+1){
			m_frames=m_frames+1;
			m_setClock(m_frames*1000/60);
			m_frame();
		}
	}
	void m_setClock(long t_ms){
		bb_app.m_millis=(int)(m_advancedMs+t_ms);
	}
	void m_frame(){
		if(bb_app.m_ended || m_suspended){
			return;
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_input.m_clearHits();
		ArrayList<Runnable> t_input=m_next;
		m_next=m_after;
		m_after=new ArrayList<>();
		for(Runnable t_event:t_input){
			t_event.run();
		}
		m_app.p_OnUpdate();
		if(bb_app.m_ended){
			return;
		}
		bb_graphics.m_begin(m_screen);
		try{
			m_app.p_OnRender();
		}finally{
			bb_graphics.m_end();
		}
	}
	public void tap(float x,float y){
		m_next.add(()->bb_input.m_press(0,x,y));
		m_after.add(()->bb_input.m_release(0));
	}
	/** One update pressed at (x0,y0), `frames` updates moving linearly to (x1,y1), one update released. */
	public void drag(float x0,float y0,float x1,float y1,int frames){
		m_next.add(()->bb_input.m_press(0,x0,y0));
		step(1);
		for(int t_i=1;t_i<=frames;t_i=t_i+1){
			float t_f=(float)t_i/frames;
			float t_x=x0+(x1-x0)*t_f;
			float t_y=y0+(y1-y0)*t_f;
			m_next.add(()->bb_input.m_move(0,t_x,t_y));
			step(1);
		}
		m_next.add(()->bb_input.m_release(0));
		step(1);
	}
	public void back(){
		m_next.add(()->{
			bb_input.m_keyHits[27]+=1;
			m_app.p_OnBack();
		});
	}
	/** While suspended, frames run no update or render. */
	public void suspend(){
		m_suspended=true;
		m_app.p_OnSuspend();
	}
	public void resume(){
		m_suspended=false;
		m_app.p_OnResume();
	}
	public void advanceClock(int ms){
		m_advancedMs+=ms;
		bb_app.m_millis+=ms;
		nuts.m_advancedMs+=ms;
	}
	public boolean exited(){
		return bb_app.m_ended;
	}
	/** A copy of the last rendered frame. */
	public BufferedImage screen(){
		return new BufferedImage(m_screen.getColorModel(),m_screen.copyData(null),false,null);
	}

	/** Real-time run at the update rate until the app ends; with a view, frames run on its event thread. */
	void m_run(JComponent t_view) throws Exception{
		long t_start=System.nanoTime();
		m_call(t_view,this::m_create);
		Runnable t_frame=()->{
			m_setClock((System.nanoTime()-t_start)/1000000);
			m_frame();
			if(t_view!=null){
				t_view.repaint();
			}
		};
		long t_next=System.nanoTime();
		while(!bb_app.m_ended){
			t_next+=1000000000L/(bb_app.m_updateRate>0?bb_app.m_updateRate:60);
			long t_wait=t_next-System.nanoTime();
			if(t_wait>0){
				Thread.sleep(t_wait/1000000,(int)(t_wait%1000000));
			}else if(t_wait<-100000000L){
				t_next=System.nanoTime();
			}
			m_call(t_view,t_frame);
		}
	}
	static void m_call(JComponent t_view,Runnable t_r) throws Exception{
		if(t_view==null){
			t_r.run();
		}else{
			SwingUtilities.invokeAndWait(t_r);
		}
	}
	/** Scale and offsets that fit the device frame into a view of the given size. */
	double[] m_fit(int t_w,int t_h){
		double t_s=Math.min((double)t_w/m_screen.getWidth(),(double)t_h/m_screen.getHeight());
		return new double[]{t_s,(t_w-m_screen.getWidth()*t_s)/2,(t_h-m_screen.getHeight()*t_s)/2};
	}
	JComponent m_window(){
		JComponent t_view=new JComponent(){
			@Override
			protected void paintComponent(Graphics t_g){
				double[] t_fit=m_fit(getWidth(),getHeight());
				t_g.setColor(Color.BLACK);
				t_g.fillRect(0,0,getWidth(),getHeight());
				((Graphics2D)t_g).setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				t_g.drawImage(m_screen,(int)t_fit[1],(int)t_fit[2],(int)(m_screen.getWidth()*t_fit[0]),(int)(m_screen.getHeight()*t_fit[0]),null);
			}
		};
		MouseAdapter t_mouse=new MouseAdapter(){
			float[] p_device(MouseEvent t_e){
				double[] t_fit=m_fit(t_view.getWidth(),t_view.getHeight());
				return new float[]{(float)((t_e.getX()-t_fit[1])/t_fit[0]),(float)((t_e.getY()-t_fit[2])/t_fit[0])};
			}
			@Override
			public void mousePressed(MouseEvent t_e){
				float[] t_p=p_device(t_e);
				m_next.add(()->bb_input.m_press(0,t_p[0],t_p[1]));
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				float[] t_p=p_device(t_e);
				m_next.add(()->bb_input.m_move(0,t_p[0],t_p[1]));
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				m_next.add(()->bb_input.m_release(0));
			}
		};
		t_view.addMouseListener(t_mouse);
		t_view.addMouseMotionListener(t_mouse);
		t_view.setFocusable(true);
		t_view.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				if(t_e.getKeyCode()==KeyEvent.VK_ESCAPE){
					back();
				}
			}
		});
		Rectangle t_bounds=GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
		double t_s=Math.min(1,Math.min((double)t_bounds.width/m_screen.getWidth(),(t_bounds.height-40.0)/m_screen.getHeight()));
		t_view.setPreferredSize(new Dimension((int)(m_screen.getWidth()*t_s),(int)(m_screen.getHeight()*t_s)));
		JFrame t_frame=new JFrame("Word puzzle");
		t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowIconified(WindowEvent t_e){
				suspend();
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				resume();
			}
		});
		t_frame.add(t_view);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		t_frame.setVisible(true);
		t_view.requestFocusInWindow();
		return t_view;
	}
	/** A phone of 540 x 960. */
	public static void main(String[] args){
		Host t_host=new Host(540,960);
		try{
			JComponent[] t_view=new JComponent[1];
			if(!GraphicsEnvironment.isHeadless()){
				SwingUtilities.invokeAndWait(()->t_view[0]=t_host.m_window());
			}
			t_host.m_run(t_view[0]);
		}catch(Throwable t_e){
			t_e.printStackTrace();
			System.exit(1);
		}
		System.exit(0);
	}
}
