package valdatia;

public class RulerFormat {

	private String nome;
	private boolean semVirgula;
	/**
	 * Turns a meter value with a point or comma decimal and an "E-" exponent into a ruler label.
	 * For example, "1,5E-4" and "1.5E-4" give "150 µ". a must be non-null, at least three chars
	 * long, and contain a decimal separator or 'E'.
	 */
	public String setStringX(String a){
		// O separador decimal depende do locale; a partir daqui eh sempre a virgula.
		a = a.replace('.', ',');
		// Both fields are reset on every call, so no earlier label carries over.
		nome = "";
		semVirgula = false;
		if(a.charAt(a.length()-3) == '0'){
			return "0,0 ";
			}

		if(a.charAt(a.length()-1) <= '3'){
			int i = 0;
			// Copies mantissa digits up to the comma. If there is no comma, it stops at 'E' and
			// sets semVirgula.
			while(a.charAt(i)!= ','){
				if(a.charAt(i)=='E'){
					semVirgula = true;
					break;
				}
				nome = nome +a.charAt(i);
				i++;
			}
			i++;
			if(semVirgula)
				switch(a.charAt(a.length()-1)){
				case '1':
					nome = nome + "00" + " " + "m";//Milimetro
					break;
				case '2':
					nome = nome + "0" + " " + "m";//Milimetro
					break;
				case '3':
					nome = nome + " " + "m";//Milimetro
					break;
				default: 
					break;
				}
			
			else switch(a.charAt(a.length()-1)){
			case '1':
				// Only the first digit after the comma is kept.
				nome = nome + a.charAt(i) + "0" + " " + "m";//Milimetro
				break;
			case '2':
				nome = nome + a.charAt(i) + " " + "m";//Milimetro
				break;
			case '3':
				nome = nome + "," + a.charAt(i) + " " + "m";//Milimetro
				break;
			default: 
				break;
			}
			}
		if(a.charAt(a.length()-1) > '3'&&a.charAt(a.length()-1) < '7'){	
			int i = 0;
			while(a.charAt(i)!= ','){
				if(a.charAt(i)=='E'){
					semVirgula = true;
					break;
				}
				nome = nome +a.charAt(i);
				i++;
			}
			i++;
			if(semVirgula)
				switch(a.charAt(a.length()-1)){
				case '4':
					// Char 181 is the micro sign.
					nome = nome + "00" + " " + (char)(181);//milionesima do metro
					break;
				case '5':
					nome = nome + "0" + " " + (char)(181);//milionesima do metro
					break;
				case '6':
					nome = nome + " " + (char)(181);//milionesima do metro
					break;
				default: 
					break;
				}
			
			else switch(a.charAt(a.length()-1)){
			case '4':
				nome = nome + a.charAt(i) + "0" + " " + (char)(181);//milionesima do metro
				break;
			case '5':
				nome = nome + a.charAt(i) + " " + (char)(181);//milionesima do metro
				break;
			case '6':
				nome = nome + "," + a.charAt(i) + " " + (char)(181);//milionesima do metro
				break;
			default: 
				break;
			}
			}
			if(a.charAt(a.length()-1) > '6'&&a.charAt(a.length()-1) <= '9'){
				int i = 0;
				while(a.charAt(i)!= ','){
					if(a.charAt(i)=='E'){
						semVirgula = true;
						break;
					}
					nome = nome +a.charAt(i);
					i++;
				}
				i++;
				if(semVirgula)
					switch(a.charAt(a.length()-1)){
					case '7':
						nome = nome + "00" + " " + "n";//Nanometro
						break;
					case '8':
						nome = nome + "0" + " " + "n";//Nanometro
						break;
					case '9':
						nome = nome + " " +"n";//Nanometro
						break;
					default: 
						break;
					}
				
				else switch(a.charAt(a.length()-1)){
				case '7':
					nome = nome + a.charAt(i) + "0" + " " + "n";//Nanometro
					break;
				case '8':
					nome = nome + a.charAt(i) + " "+"n";//Nanometro
					break;
				case '9':
					nome = nome + "," + a.charAt(i) + " "+"n";//Nanometro
					break;
				default: 
					break;
				}
	
				}
			
				// A two-digit exponent such as "E-10" reaches here and replaces any earlier label.
				// For example, "1,2E-10" gives "120 p".
				if(a.charAt(a.length()-2) != '-' || a.charAt(a.length()-2) == '9'){
				nome = "";
				if(a.charAt(a.length()-1) == '0' || a.charAt(a.length()-1) == '1'){
					int i = 0;
					while(a.charAt(i)!= ','){
						if(a.charAt(i)=='E'){
							semVirgula = true;
							break;
						}
						nome = nome +a.charAt(i);
						i++;
					}
					i++;
					if(semVirgula)
						switch(a.charAt(a.length()-1)){
						case '0':
							nome = nome + "00" + " " + "p";//Picometro
							break;
						case '1':
							nome = nome + "0" + " " + "p";//Picometro
							break;
						case '9':
							nome = nome + "000" + " " +"p";//Picometro
							break;
						default: 
							break;
						}
					else switch(a.charAt(a.length()-1)){
					case '0':
						nome = nome + a.charAt(i) + "0" + " " + "p";//Picometro
						break;
					case '1':
						nome = nome + a.charAt(i) + " " + "p";//Picometro
						break;
					case '9':
						nome = nome + a.charAt(i) + "00"+" "+"p";//Picometro
						break;
					default: 
						break;
					}
				
				
				}
				}
				
				return nome;
	}
}
