package app.ixsabex.aplicacionfinal;

import org.junit.After;
import org.junit.Before;

import backend.Servidor;

/** Base de las pruebas: cada prueba con el stand-in del backend recien sembrado y Global.servicio apuntando a el. */
public abstract class ConBackend {
    protected Servidor servidor;

    @Before
    public void levantarBackend() throws Exception {
        servidor = Ayudante.levantar();
    }

    @After
    public void detenerBackend() {
        servidor.detener();
    }
}
